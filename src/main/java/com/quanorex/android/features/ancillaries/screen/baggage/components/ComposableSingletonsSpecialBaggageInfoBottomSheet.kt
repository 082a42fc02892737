/*
 * Holds one shared composable lambda that draws the ski baggage info with an empty accept handler.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val specialBaggageInfoBottomSheetLambda =
    composableLambdaInstance(-1384513373, false) @Composable {
        SkiBaggageInfo(onAcceptClick = {})
    }
