/*
 * Wraps TripListLoading in a reusable composable lambda with no parameters.
 */
package com.quanorex.android.presentation.screens.mytrips.trips

import androidx.compose.runtime.Composable

internal val tripListLoadingContent: @Composable () -> Unit = {
    TripListLoading()
}
