package com.quanorex.android.common.core_ui.components.bottomsheets.flightchange

import androidx.compose.runtime.Composable

/** Sample content showing the voluntary flight change guideline bottom sheet with its defaults. */
internal val voluntaryFlightChangeGuidelineBottomSheetLambda: @Composable () -> Unit = {
    VoluntaryFlightChangeGuidelineBottomSheet()
}
