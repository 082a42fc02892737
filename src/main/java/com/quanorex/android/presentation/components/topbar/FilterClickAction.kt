/*
 * A click action that invokes the optional filter callback and does nothing when the callback is
 * null.
 */
package com.quanorex.android.presentation.components.topbar

internal data class FilterClickAction(
    private val onFilterClick: (() -> Unit)?
) : () -> Unit by { onFilterClick?.invoke() }
