/*
 * Holds two shared composable lambdas for scuba diving baggage: the info view with an accept
 * handler that does nothing, and its conditions.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val scubaDivingBaggageInfoLambda = composableLambdaInstance(-1947098453, false) @Composable {
    ScubaDivingBaggageInfo(onAcceptClick = {})
}

internal val scubaDivingBaggageConditionsInfoLambda = composableLambdaInstance(578708246, false) @Composable {
    ScubaDivingBaggageConditionsInfo()
}
