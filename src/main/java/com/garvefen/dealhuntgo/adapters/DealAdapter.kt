/*
 * Shows nearby deals, each row filled from the deal's advertiser name and role, title, offer type
 * and image, plus the distance. Taps are split between two callbacks: the capture button goes to
 * onCaptureClick and the rest of the row to onClick. refresh copies in a new list and redraws
 * every row.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garvefen.dealhuntgo.databinding.ItemDealBinding
import com.garvefen.dealhuntgo.model.NearbyDeal

/**
 * Capture callback comes first and row callback second; DealListAdapter takes them in the opposite
 * order.
 */
class DealAdapter(
    val onCaptureClick: (NearbyDeal) -> Unit, val onClick: (NearbyDeal) -> Unit

) : RecyclerView.Adapter<DealAdapter.ViewHolder>() {
    val list = ArrayList<NearbyDeal>()

    inner class ViewHolder(val binding: ItemDealBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(item)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            // Safe calls let a missing deal or advertiser bind null, which leaves the TextView
            // empty instead of throwing.
            tvName.text = model.deal?.advertiser?.first_name
            tvDeals.text = model.deal?.title
            // Shown with plain toString, with no unit, rounding or formatting added.
            tvKm.text = model.distance.toString()
            tvOffer.text = model.deal?.type_enum
            tvBio.text = model.deal?.advertiser?.role
            // Calling into on a recycled view replaces the request Glide started for its previous
            // row.
            Glide.with(holder.itemView.context).load(model.deal?.image)
                .into(ivMcdonald)
            btnCapture.setOnClickListener {
                onCaptureClick(model)
            }

            // A tap on btnCapture is handled by its own listener and does not also reach this one.
            holder.itemView.setOnClickListener {
                onClick(model)
            }
        }
    }

    fun refresh(newList: ArrayList<NearbyDeal>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
