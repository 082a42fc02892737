package com.quanorex.android.presentation.theme

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Spacing steps as multiples of the base unit (dimenMedium, 8dp): single, double and triple.
 */
object mSpacing {
    val singleSpacing: Dp = dimenMedium
    val doubleSpacing: Dp = dimenRegular
    val tripleSpacing: Dp = dimenLarge
}

/**
 * A square Modifier of this size, for a Spacer between stacked items.
 */
fun Dp.getSpacing(): Modifier = Modifier.size(this)
