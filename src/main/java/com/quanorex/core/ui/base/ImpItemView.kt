/*
 * Base for item views built on SimpleItemView that leaves the init hook and scaling empty. It sets
 * width with new LinearLayoutCompat params while keeping the current height.
 */
package com.quanorex.core.ui.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

abstract class ImpItemView<in T, Binding: ViewBinding> : SimpleItemView<T, Binding> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : super(context)

    override fun afterInit(){}

    abstract override fun bind(model: T)

    override fun scale(scaleFactor: Float) {
        // Do nothing
    }

    protected fun matchParentWidth() {
        setWidth(LayoutParams.MATCH_PARENT)
    }

    /**
     * Unlike the version in ImpCustomViewGroup, this builds fresh LinearLayoutCompat params, so
     * only width and height carry over. layoutParams must already be set so its height can be
     * read.
     */
    override fun setWidth(width: Int) {
        val layout = LinearLayoutCompat.LayoutParams(width,  layoutParams.height)
        layoutParams = layout
    }
}
