/*
 * Displays a list of (Int, String) pairs as rows inflated from item_view_list_element, showing
 * only each pair's string. A tap on a row reports that row's position to the OnItemClicked
 * listener given at construction. The Int half of each pair is never read here.
 */
package com.quanorex.core.ui.adapters

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView

class ListPickRecyclerAdapter(var list: List<Pair<Int, String>>,
                              val context: Context,
                              val itemClickListener: OnItemClicked) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_view_list_element, parent, false)
        return StringItem(v!!)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a StringItem for every viewType.
        val item = holder as StringItem
        list[position].let {
            item.setValue(it.second, itemClickListener)
        }
    }

    inner class StringItem(item: View) : RecyclerView.ViewHolder(item) {
        private val element : CustomTextView = item.findViewById<View>(R.id.element) as CustomTextView
        fun setValue(text: String, itemClickListener: OnItemClicked) {
            element.text = text
            element.setOnClickListener {
                // adapterPosition is read when the tap happens rather than at bind time, so the
                // reported index follows any later moves of the row.
                itemClickListener.itemClicked(adapterPosition)
            }
        }
    }
}
