/*
 * Lists coupon edges, each row showing the edge's name and its category's name and image. refresh
 * copies a new list in and redraws all rows. Only the capture button reports a tap, handing that
 * row's Edge to onClick.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.dealhuntgo.databinding.ItemCouponBinding
import com.garvefen.dealhuntgo.extensions.loadImageFromUrl
import com.garvefen.dealhuntgo.model.CouponsResponse.Data.Edge

class CouponAdapter(val onClick: (Edge) -> Unit) :
    RecyclerView.Adapter<CouponAdapter.ViewHolder>() {
    /**
     * Public and mutable, so code that edits it directly must call a notify method itself, as
     * refresh does.
     */
    val list = ArrayList<Edge>()

    inner class ViewHolder(val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(item)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            tvName.text = model.name
            tvBio.text = model.category.name
            // The picture comes from the edge's category, not from the edge itself.
            ivMcdonald.loadImageFromUrl(model.category.image)

            // Only the button is wired, so a tap elsewhere on the row does nothing.
            btnCapture.setOnClickListener {
                onClick(model)
            }
        }
    }

    fun refresh(newList: ArrayList<Edge>) {
        // Items are copied in, so later changes to newList don't show until the next refresh.
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
