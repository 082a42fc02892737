/*
 * Holds one shared composable lambda that draws BaggageInfo with fixed 15 kg sample values.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanorex.android.common.common.R

/**
 * The key identifies this group to the Compose runtime, and false turns off tracking.
 */
internal val baggageInfoLambda = composableLambdaInstance(1024654341, false) @Composable {
    BaggageInfo(
        baggageIcon = R.drawable.ic_baggage_15,
        title = "15KG",
        subTitle = "Desde: 13€",
        showKnowMore = false
    )
}
