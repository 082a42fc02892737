package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.runtime.Composable

/**
 * Empty composable content.
 */
internal val baggageTrackingHelpScreenEmptySlot: @Composable () -> Unit = {}
