/*
 * Shows categories as selectable cards, each with its name, an image loaded through Glide and a
 * background colour that reflects its selection flag. Tapping a card flips `isSelected` on the
 * `Category` object itself and redraws the list. Selection state therefore lives in the shared
 * `list`, which callers read after the user makes choices. `refresh` swaps in new content.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.ItemInterestBinding
import com.garvefen.dealhuntgo.extensions.getColor
import com.garvefen.dealhuntgo.model.Category

class InterestAdapter : RecyclerView.Adapter<InterestAdapter.ViewHolder>() {
    /**
     * Public so callers can read which categories were selected; `refresh` copies references, so
     * the caller's objects are the ones flipped.
     */
    val list: ArrayList<Category> = arrayListOf()

    inner class ViewHolder(val binding: ItemInterestBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            ItemInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            tvInterest.text = model.name
            Glide.with(holder.itemView.context).load(model.image)
                .into(ivInterest)
            if (model.isSelected) cardView.setCardBackgroundColor(cardView.getColor(R.color.blue)) else cardView.setCardBackgroundColor(
                cardView.getColor(R.color.darkBlue)
            )
            root.setOnClickListener {
                model.isSelected = !model.isSelected
                // This rebinds every row, not just the tapped one, which recolours the card from
                // the updated flag.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = list.size
    fun refresh(newList: ArrayList<Category>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
