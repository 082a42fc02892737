/*
 * Callback through which a list row reports the position of the row that was tapped.
 */
package com.quanorex.core.ui.adapters

interface OnItemClicked {
    fun itemClicked(position: Int)
}
