/*
 * Shows category chips whose selected state lives in each Category's isSelected flag, not in the
 * adapter, so any number can be selected at once. A tap flips the flag on the model and rebinds
 * only that row. Callers read the chosen categories back from list, and call refresh after they
 * change list or the flags themselves.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.ItemFilterBinding
import com.garvefen.dealhuntgo.extensions.getColor
import com.garvefen.dealhuntgo.model.Category

class FiltersAdapter() : RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    /**
     * A var, so callers may swap in another list object, but the view won't show it until refresh
     * is called.
     */
    var list = ArrayList<Category>()

    inner class ViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        holder.binding.apply {

            tvCategory.text = model.name

            // Both branches set both colors because a recycled view still carries the colors of
            // the row it showed before.
            if (model.isSelected) {
                root.setCardBackgroundColor(root.getColor(R.color.darkBackgroundColor))
                tvCategory.setTextColor(tvCategory.getColor(R.color.white))
            }
            else {
                root.setCardBackgroundColor(root.getColor(R.color.card_bg))
                tvCategory.setTextColor(tvCategory.getColor(R.color.backgroundColor))
            }

            root.setOnClickListener {
                // This changes the Category object itself, so any other holder of the same
                // instance sees the new state.
                model.isSelected = !model.isSelected
                // Tapping row 1 of 5 redraws only row 1, since no other row's state changed.
                notifyItemChanged(position)
            }


        }
    }

    fun refresh() {
        // Takes no data and only redraws whatever list and its flags currently hold.
        notifyDataSetChanged()
    }
}
