/*
 * Holds one item view and, on each bind, gives it its position, its view model and the row's click
 * listener.
 */
package com.quanorex.core.ui.views.collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.core.ui.base.ImpItemView

internal class ItemViewViewHolder<IV : ImpItemView<VM, *>, VM>(private val view: IV) :
    RecyclerView.ViewHolder(view as View) {

    fun bind(vm: VM, onClickListener: View.OnClickListener?, position: Int) {
        view.setIndex(position)
        view.bind(vm)
        (view as View).setOnClickListener(onClickListener)
    }
}
