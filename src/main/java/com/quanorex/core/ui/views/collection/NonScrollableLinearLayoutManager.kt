package com.quanorex.core.ui.views.collection

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager that never scrolls, so the list lays out all its items inside its parent.
 */
class NonScrollableLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    constructor(context: Context) : this(context, VERTICAL, false)

    /** Keeps the orientation and direction of the manager it replaces. */
    constructor(context: Context, current: LinearLayoutManager) : this(context, current.orientation, current.reverseLayout)

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
