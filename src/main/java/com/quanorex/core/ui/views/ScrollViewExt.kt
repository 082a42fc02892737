/*
 * A ScrollView that passes each new vertical scroll offset to a single optional listener, after
 * the superclass has handled the change.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollViewExt(context: Context, attrs: AttributeSet?, defStyle: Int) : ScrollView(context, attrs, defStyle) {
    private var scrollListener: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    /**
     * Uses the platform's default ScrollView style attribute, so it looks like a plain ScrollView.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.scrollViewStyle)

    fun setOnScrollListener(listener: (Int) -> Unit) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new vertical offset is passed on; the horizontal and old offsets are dropped.
        scrollListener?.invoke(t)
    }
}
