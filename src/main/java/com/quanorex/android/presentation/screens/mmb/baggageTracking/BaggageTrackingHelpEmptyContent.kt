/*
 * Composable slot for help content that emits nothing when invoked.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.runtime.Composable

internal class BaggageTrackingHelpEmptyContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }
}
