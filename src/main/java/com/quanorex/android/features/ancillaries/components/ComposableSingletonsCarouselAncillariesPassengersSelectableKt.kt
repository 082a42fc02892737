/*
 * Keeps one shared composable lambda that renders CarouselAncillariesPassengersSelectable with a
 * fixed list of sample passengers and a no-op callback. The lambda is created once in the object
 * under a fixed key, and the cast gives it back its plain composable function type so it can be
 * called like any other composable.
 */
package com.quanorex.android.features.ancillaries.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.quanorex.android.common.common.R
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi

// Cached preview content for the selectable passengers carousel.
internal object `ComposableSingletons$CarouselAncillariesPassengersSelectableKt` {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$294397293`: @Composable () -> Unit = composableLambdaInstance(
        key = 294397293,
        tracked = false,
        block = @Composable {
            // The three passengers each use a different TravelType: priority boarding, one-way
            // baggage and round-trip baggage. All three are marked selected, and they all share
            // the same id value.
            val passengers = listOf(
                AncillaryPassengerUi(
                    id = "id",
                    name = "Carlos Vega Ortiz",
                    passengerIcon = R.drawable.ic_pax_adult,
                    type = AncillaryPassengerUi.TravelType.PriorityBoarding(R.drawable.ic_boarding_priority, 0),
                    selected = true,
                ),
                AncillaryPassengerUi(
                    id = "id",
                    name = "Luis Vega Ortiz",
                    passengerIcon = R.drawable.ic_pax_adult,
                    type = AncillaryPassengerUi.TravelType.BaggageOneWay(R.drawable.ic_baggage_15, 1),
                    selected = true,
                ),
                AncillaryPassengerUi(
                    id = "id",
                    name = "Carlos Vega Ortiz",
                    passengerIcon = R.drawable.ic_pax_adult,
                    type = AncillaryPassengerUi.TravelType.BaggageRoundTrip(R.drawable.ic_baggage_15, R.drawable.ic_baggage_15, 1, 1),
                    selected = true,
                ),
            )
            // The selection callback ignores the passenger it receives, so choosing a passenger
            // here reaches no outside code.
            CarouselAncillariesPassengersSelectable(
                passengers = passengers,
                onSelectedPassenger = {},
            )
        },
    ) as @Composable () -> Unit
}
