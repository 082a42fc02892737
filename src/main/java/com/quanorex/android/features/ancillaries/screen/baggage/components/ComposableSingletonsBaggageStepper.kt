/*
 * Holds one shared composable lambda that draws BaggageStepper with a fixed sample item and
 * handlers that do nothing.
 */
package com.quanorex.android.features.ancillaries.screen.baggage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanorex.android.common.common.R
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.features.ancillaries.screen.baggage.model.BaggageItem

internal val baggageStepperLambda = composableLambdaInstance(2005981611, false) @Composable {
    BaggageStepper(
        item = BaggageItem(BaggageType.BAGGAGE_15, R.drawable.ic_baggage_15, "15KG", "13 €", 0, true),
        onValueChange = {},
        onShowMoreClick = {}
    )
}
