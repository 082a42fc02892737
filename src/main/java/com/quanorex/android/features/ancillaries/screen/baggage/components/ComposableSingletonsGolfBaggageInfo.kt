/*
 * Holds two shared composable lambdas for golf baggage: the info view and its conditions view.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val golfBaggageInfoLambda = composableLambdaInstance(-1510435191, false) @Composable {
    // The accept callback is empty, so taps do nothing.
    GolfBaggageInfo(onAcceptClick = {})
}

internal val golfBaggageConditionsInfoLambda = composableLambdaInstance(-15823000, false) @Composable {
    GolfBaggageConditionsInfo()
}
