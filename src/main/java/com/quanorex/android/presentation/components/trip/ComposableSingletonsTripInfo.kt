/*
 * Holds one composable preview lambda that stacks two TripInfo renderings of the same sample trip
 * in a full-size column, spaced with SpaceAround and padded by spacingRegular. Both calls build
 * equal TripInfoUiModel values and pass no-op action handlers, so instagramShareConfig is the only
 * input that differs between them.
 */
package com.quanorex.android.presentation.components.trip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel

import java.time.LocalDateTime

/**
 * The lambda is an internal val of this object, so it is built once when the object is first
 * initialised and the same instance is reused on every later read.
 */
object `ComposableSingletons$TripInfoKt` {

    // Preview content showing the trip info in both of its states
    internal val `lambda$989205261`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceAround
        ) {
            // First rendering, with instagramShareConfig set to true. The arrival time is
            // LocalDateTime.now() plus one day, computed each time this runs, so it always lies
            // about 24 hours after the moment of composition rather than on a fixed date.
            TripInfo(
                tripInfo = TripInfoUiModel(
                    highlightIcon = null,
                    locator = "0W58LZ",
                    surname = "Perez",
                    date = "Vie 12 Mar",
                    originCode = "MAD",
                    originName = "Madrdid",
                    arrivalCode = "BCN",
                    arrivalName = "Barcelona",
                    arrivalDateTime = LocalDateTime.now().plusDays(1L),
                    flightTypeIcon = R.drawable.ic_plane,
                    flown = false,
                    availableActions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS),
                    loading = false
                ),
                instagramShareConfig = true,
                onAction = {}
            )
            // Second rendering repeats every model field of the first, including flown = false and
            // loading = false, but sets instagramShareConfig to false, so any visible difference
            // between the two cards comes from that flag alone.
            TripInfo(
                tripInfo = TripInfoUiModel(
                    highlightIcon = null,
                    locator = "0W58LZ",
                    surname = "Perez",
                    date = "Vie 12 Mar",
                    originCode = "MAD",
                    originName = "Madrdid",
                    arrivalCode = "BCN",
                    arrivalName = "Barcelona",
                    arrivalDateTime = LocalDateTime.now().plusDays(1L),
                    flightTypeIcon = R.drawable.ic_plane,
                    flown = false,
                    availableActions = listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS),
                    loading = false
                ),
                instagramShareConfig = false,
                onAction = {}
            )
        }
    }
}
