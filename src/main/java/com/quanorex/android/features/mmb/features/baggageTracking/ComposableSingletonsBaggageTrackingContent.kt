/*
 * Holds a reusable no-op composable slot and a preview function that feeds BaggageTrackingContent
 * a hand-built state. The state has two adult passengers, only the first selected, each with a
 * single MAD to MEX slice. Every callback is a no-op lambda, so nothing in the preview reacts to
 * interaction.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.features.mmb.features.baggageTracking.model.BaggageTrackingState

/**
 * Empty composable content.
 */
internal val baggageTrackingContentEmptySlot: @Composable () -> Unit = {}

/**
 * Renders a fixed sample. The first passenger's slice holds baggageInfoListMock twice and the
 * second's holds it once, so the layout shows both a multi-item list and a single-item list.
 */
@Composable
fun BaggageTrackingContentPreview() {
    // The five trailing lambdas fill the callback parameters by position and all do nothing. Their
    // order must follow BaggageTrackingContent's parameter order if that signature changes.
    BaggageTrackingContent(
        BaggageTrackingState(
            passengersUiState = listOf(
                BaggageTrackingState.PassengerInfo(
                    isSelected = true,
                    name = "Pepe",
                    surname = "Perez",
                    baggageSlices = listOf(
                        BaggageTrackingState.BaggageSlicesUIModel(
                            departureCode = "MAD",
                            arrivalCode = "MEX",
                            baggage = listOf(
                                baggageInfoListMock,
                                baggageInfoListMock
                            )
                        )
                    ),
                    passengerType = PassengerType.ADULT
                ),
                BaggageTrackingState.PassengerInfo(
                    isSelected = false,
                    name = "Antonio",
                    surname = "Martinez",
                    baggageSlices = listOf(
                        BaggageTrackingState.BaggageSlicesUIModel(
                            departureCode = "MAD",
                            arrivalCode = "MEX",
                            baggage = listOf(
                                baggageInfoListMock
                            )
                        )
                    ),
                    passengerType = PassengerType.ADULT
                )
            ),
            incidentType = BaggageTrackingState.IncidentType.Complete("")
        ),
        {},
        {},
        {},
        {},
        {},
    )
}
