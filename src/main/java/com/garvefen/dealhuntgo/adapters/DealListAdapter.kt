/*
 * Shows nearby deals in the list-view row layout with the same fields as DealAdapter. Row taps go
 * to onClick and capture-button taps go to onCaptureClick. The list is private, so refresh is the
 * only way to change the rows, and it replaces them all and redraws.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvefen.dealhuntgo.databinding.ItemDealListViewBinding
import com.garvefen.dealhuntgo.model.NearbyDeal

/**
 * Row callback comes first and capture callback second, the reverse of DealAdapter, so positional
 * calls must follow this order.
 */
class DealListAdapter(
    val onClick: (NearbyDeal) -> Unit, val onCaptureClick: (NearbyDeal) -> Unit
) : RecyclerView.Adapter<DealListAdapter.ViewHolder>() {
    /**
     * Private, so each change goes through refresh and is always followed by a redraw.
     */
    private val list = ArrayList<NearbyDeal>()

    inner class ViewHolder(val binding: ItemDealListViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemDealListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(item)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            tvName.text = model.deal?.advertiser?.first_name
            tvDeals.text = model.deal?.title
            // Shown with plain toString, with no unit or rounding.
            tvKm.text = model.distance.toString()
            tvOffer.text = model.deal?.type_enum
            tvBio.text = model.deal?.advertiser?.role
            // Reusing a recycled view's ImageView replaces the image request from its previous
            // row.
            Glide.with(holder.itemView.context).load(model.deal?.image).into(ivMcdonald)
            // A tap on the button calls onCaptureClick only, not the row's onClick.
            btnCapture.setOnClickListener {
                onCaptureClick(model)
            }

            // Covers the rest of the row outside the button.
            holder.itemView.setOnClickListener {

                onClick(model)
            }
        }


    }

    /**
     * Items are copied in, so later edits to newList don't show until the next refresh.
     */
    fun refresh(newList: ArrayList<NearbyDeal>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
