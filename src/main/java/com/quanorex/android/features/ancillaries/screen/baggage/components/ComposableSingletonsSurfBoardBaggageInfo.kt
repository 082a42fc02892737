/*
 * Holds two shared composable lambdas for surfboard baggage: its conditions view, and its info
 * view with an empty accept handler.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val surfBoardBaggageConditionsInfoLambda = composableLambdaInstance(1563043532, false) @Composable {
    SurfBoardBaggageConditionsInfo()
}

internal val surfBoardBaggageInfoLambda = composableLambdaInstance(-278366837, false) @Composable {
    SurfBoardBaggageInfo(onAcceptClick = {})
}
