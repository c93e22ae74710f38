/*
 * Lists nearby-deal notifications. Each row shows the title template with its placeholders filled
 * in, a relative time and an image. A tap reports the notification's id through `onClick`.
 * `refresh` replaces the whole list and treats null as empty.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garvefen.dealhuntgo.databinding.ItemNotificationBinding
import com.garvefen.dealhuntgo.extensions.getTimeInAgo
import com.garvefen.dealhuntgo.extensions.loadImageFromUrl
import com.garvefen.dealhuntgo.model.NearbyDeal

class NotificationAdapter(
    val onClick: (
        id: Int
    ) -> Unit
) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    private val list: ArrayList<NearbyDeal> = arrayListOf()

    inner class ViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            // Placeholders are replaced one after the other, and a missing value becomes "n/a".
            // For example, "{{{DEAL_TITLE}}} by {{{ADVERTISER_NAME}}}" with deal title Shoes and
            // no advertiser gives "Shoes by n/a". A null title leaves the text null.
            tvNotification.text = model.title?.replace(
                "{{{DEAL_TITLE}}}",
                model.deal?.title ?: "n/a"
            )?.replace("{{{ADVERTISER_NAME}}}", model.deal?.advertiser?.first_name ?: "n/a")
            tvDate.text = getTimeInAgo(model.created_at)
            // Prefers the image of the deal attached to the location and falls back to the deal's
            // own image.
            ivNotification.loadImageFromUrl(model.deal_location?.deal?.image ?: model.deal?.image)
            root.setOnClickListener { onClick(model.id) }
        }
    }

    override fun getItemCount() = list.size
    fun refresh(newList: ArrayList<NearbyDeal>?) {
        list.clear()
        // A null list clears the rows instead of failing.
        list.addAll(newList ?: arrayListOf())
        notifyDataSetChanged()
    }
}
