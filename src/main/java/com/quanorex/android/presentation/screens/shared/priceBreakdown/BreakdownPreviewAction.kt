package com.quanorex.android.presentation.screens.shared.priceBreakdown

// No-op callback used by the breakdown preview.
internal object BreakdownPreviewAction: () -> Unit {
    /**
     * Being an object, every caller gets the same single instance.
     */
    override fun invoke() { }
}
