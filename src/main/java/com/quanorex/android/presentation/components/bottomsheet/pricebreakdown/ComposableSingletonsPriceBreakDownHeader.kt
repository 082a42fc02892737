/*
 * Renders PriceBreakDownHeader with an already formatted total of "100 EUR" and an empty close
 * handler, so pressing close in this sample does nothing; lambda_1 holds the composable lambda.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("PropertyName", "ObjectPropertyName", "ClassName", "LocalVariableName", "PrivatePropertyName", "UNCHECKED_CAST")
internal object `ComposableSingletons$PriceBreakDownHeaderKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1620866084,
            false,
            @Composable {
        PriceBreakDownHeader(
            totalPrice = "100 EUR",
            onCloseClick = {}
        )
    }
    ) as Function2<Composer, Int, Unit>
}
