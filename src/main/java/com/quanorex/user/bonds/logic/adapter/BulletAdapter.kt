/*
 * Shows each string of the list as a full-width TextView row, prefixed with a bullet and a space.
 * The view holder keeps only that TextView, and rows are built in code rather than inflated.
 */
package com.quanorex.user.bonds.logic.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each text of the list as one bulleted line.
 */
class BulletAdapter(
    private val list: List<String>,
    private val context: Context
) : RecyclerView.Adapter<BulletAdapter.BulletViewHolder>() {

    class BulletViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val textView = TextView(context)
        /**
         * The row uses RecyclerView's own LayoutParams: it fills the width and its height wraps
         * the text.
         */
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BulletViewHolder(textView)
    }

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        holder.textView.text = "\u2022 " + list[position]
    }

    override fun getItemCount(): Int = list.size
}
