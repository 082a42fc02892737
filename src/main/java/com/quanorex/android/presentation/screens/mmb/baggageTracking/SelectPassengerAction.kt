/*
 * Binds a fixed item index to a selection callback, so invoking it calls onSelected(index).
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

internal class SelectPassengerAction constructor(
    private val onSelected: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelected(index)
    }
}
