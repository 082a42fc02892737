/*
 * Shows OptionViewModel rows, each with its text and a selection marker, and reports taps as the
 * row's id. The list is public and mutable, so whoever replaces it must notify the adapter, as the
 * picker's update does.
 */
package com.quanorex.common.ancillaries.specialmeals.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.databinding.ItemViewFilterOptionBinding

class OptionListAdapter(
    var list: List<OptionViewModel> = ArrayList(),
    val context: Context,
    private val listener: ((id: String) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemViewFilterOptionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false)
        return OptionItemViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates OptionItemViewHolder. The click
     * handler keeps the bound position and reads the id from the current list at tap time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionItemViewHolder).bind(list[position])
        holder.itemView.setOnClickListener {
            listener(list[position].id)
        }
    }

    inner class OptionItemViewHolder(private val binding: ItemViewFilterOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: OptionViewModel) {
            // A selected model shows the marker, and an unselected one removes it with GONE, so a
            // recycled holder never keeps a stale marker.
            if (model.selected) {
                binding.selectedItem.visibility = View.VISIBLE
            } else {
                binding.selectedItem.visibility = View.GONE
            }
            binding.filterOptionText.text = model.text
        }
    }

}
