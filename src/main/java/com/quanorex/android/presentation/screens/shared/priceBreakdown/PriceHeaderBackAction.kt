/*
 * Wraps a back callback as a function object; invoking it just forwards the call.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown

internal class PriceHeaderBackAction(
    private val onBackPressed: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBackPressed.invoke()
    }
}
