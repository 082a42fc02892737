/*
 * Feeds a fixed list of view models into a RecyclerView, building each row with the supplied
 * factory and wrapping it in an ItemViewViewHolder. One optional click listener, held here,
 * receives the adapter position of the tapped row.
 */
package com.quanorex.core.ui.views.collection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.core.ui.base.ImpItemView
import rx.functions.Action1
import rx.functions.Func0

internal class CollectionViewAdapter<IV : ImpItemView<VM, *>, VM>(
    private val viewModels: List<VM>,
    private val itemViewFactory: Func0<IV>,
) : RecyclerView.Adapter<ItemViewViewHolder<IV, VM>>() {

    private var onItemClickListener: Action1<Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewViewHolder<IV, VM> {
        val itemView = itemViewFactory.call()
        return ItemViewViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewViewHolder<IV, VM>, position: Int) {
        // The click handler captures the position at bind time, so a tap reports the index the row
        // was last bound to.
        holder.bind(viewModels[position],
            View.OnClickListener {
                onItemClickListener?.call(position)
            }, position)
    }

    override fun getItemCount(): Int = viewModels.size

    fun setOnItemClickListener(onItemClickListener: Action1<Int>?) {
        this.onItemClickListener = onItemClickListener
    }

}
