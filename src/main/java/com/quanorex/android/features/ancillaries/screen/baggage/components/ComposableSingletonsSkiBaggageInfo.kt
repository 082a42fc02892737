/*
 * Holds two shared composable lambdas for ski baggage: the info view with an empty accept handler,
 * and the conditions view.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val skiBaggageInfoLambda = composableLambdaInstance(-208324821, false) @Composable {
    SkiBaggageInfo(onAcceptClick = {})
}

internal val skiBaggageConditionsInfoLambda = composableLambdaInstance(28885326, false) @Composable {
    // It needs no arguments, so the lambda captures nothing.
    SkiBaggageConditionsInfo()
}
