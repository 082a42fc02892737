/*
 * Renders the avios and elite points a booking would earn as a lazy-list item, using the
 * passengers view-model state captured at construction.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.presentation.components.avios.AviosAndEliteInfoComponent
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular

internal class PassengersAviosInfoItem(
    private val viewModelState: PassengersViewModel.State
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Nothing is drawn when no points are known for the booking. A missing avios or tier
        // amount shows as an empty string, and the component still renders.
        viewModelState.pointsEarnedForBooking?.let { model ->
            AviosAndEliteInfoComponent(
                modifier = Modifier.padding(
                    horizontal = spacingRegular,
                    vertical = spacingSemiRegular
                ),
                aviosTotal = model.aviosAmount?.toString() ?: "",
                eliteTotal = model.tierAmount?.toString() ?: ""
            )
        }

    }
}
