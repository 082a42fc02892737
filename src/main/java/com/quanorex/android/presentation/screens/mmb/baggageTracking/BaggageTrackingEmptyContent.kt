/*
 * Composable content slot that, when invoked, emits no UI at all.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.runtime.Composable

internal class BaggageTrackingEmptyContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }
}
