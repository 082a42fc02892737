package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.runtime.MutableState

internal class PullRefreshAction constructor(
    private val viewModel: BaggageTrackingViewModel,
    private val debounceTime: MutableState<Int>,
    private val minutes: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // Only reload the data once at least three minutes have passed since the last reload
        if (debounceTime.value >= 3) {
            viewModel.updateInfo()
            debounceTime.value = 0
        }
        // The minutes counter resets on every pull, even when the debounce skips the reload.
        minutes.value = 0
    }
}
