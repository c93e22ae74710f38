/*
 * Shows a list of age strings and highlights one chosen row. refresh replaces the whole list and
 * sets which index is highlighted. A tap on a row's text moves the highlight to that row, passes
 * its string to onAgeClick and redraws every row. selectedIndex is the only state shared between
 * binding and clicks.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.ItemAgeBinding

class AgeAdapter(val onAgeClick: (String) -> Unit) :
    RecyclerView.Adapter<AgeAdapter.ViewHolder>() {
    private val list = ArrayList<String>()
    /**
     * Index into list of the highlighted row. It starts at 0, so the first row is yellow until
     * refresh or a tap changes it; an index past the end highlights no row.
     */
    private var selectedIndex = 0

    inner class ViewHolder(val binding: ItemAgeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemAgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(item)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {
            tvAge.text = model

            // White text, and the selected row's in yellow.
            tvAge.setTextColor(holder.binding.tvAge.context.resources.getColorStateList(
                R.color.white,
                holder.itemView.context.resources.newTheme()
            ))
            // With selectedIndex 2, rows 0, 1 and 3 keep white text and only row 2 turns yellow.
            if (selectedIndex == position) {
                tvAge.setTextColor(holder.binding.tvAge.context.resources.getColorStateList(
                    R.color.yellow_selected,
                    holder.itemView.context.resources.newTheme()
                ))
            }

            tvAge.setOnClickListener {
                selectedIndex = position
                onAgeClick(model)
                // The whole list is redrawn because the row that was highlighted before must also
                // be rebound to turn white again.
                notifyDataSetChanged()
            }
        }
    }

    fun refresh(newList: ArrayList<String>, selectedIndex: Int) {
        // Set before the redraw so the first bind already shows the chosen row.
        this.selectedIndex = selectedIndex
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }
}
