/*
 * Holds two shared composable lambdas for fishing baggage, built once and reused wherever they are
 * referenced.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val fishingBaggageInfoLambda = composableLambdaInstance(-437767068, false) @Composable {
    // Accept clicks are ignored here.
    FishingBaggageInfo(onAcceptClick = {})
}

internal val fishingBaggageConditionsInfoLambda = composableLambdaInstance(1236618624, false) @Composable {
    FishingBaggageConditionsInfo()
}
