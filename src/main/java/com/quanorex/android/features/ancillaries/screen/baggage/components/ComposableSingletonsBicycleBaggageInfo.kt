/*
 * Holds two shared composable lambdas: one draws the bicycle baggage info with an accept handler
 * that does nothing, and the other draws its conditions.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val bicycleBaggageInfoLambda = composableLambdaInstance(-2108674453, false) @Composable {
    BicycleBaggageInfo(onAcceptClick = {})
}

internal val bicycleBaggageConditionsInfoLambda = composableLambdaInstance(1203783466, false) @Composable {
    BicycleBaggageConditionsInfo()
}
