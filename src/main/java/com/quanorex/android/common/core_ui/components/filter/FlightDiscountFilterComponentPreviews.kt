/*
 * Shows the flight discount filter with nothing selected and a callback that does nothing.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.runtime.Composable

val flightDiscountFilterComponentPreview
    @Composable get() = @Composable {
        FlightDiscountFilterComponent(selection = emptyList(), onSelectingFilter = {})
    }
