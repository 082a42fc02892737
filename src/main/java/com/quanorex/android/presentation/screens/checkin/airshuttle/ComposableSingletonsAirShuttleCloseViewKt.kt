/*
 * Holds one cached composable lambda that draws the air shuttle close flight-selection screen on a
 * grey background. The screen gets a fixed list of two flights, a fixed date and weekday, and
 * Moment.ALL_DAY. The lambda is built once, when the object is first accessed, through
 * composableLambdaInstance, and callers receive it as a plain @Composable () -> Unit. Every
 * callback passed in is an empty lambda, so clicks and selections in this rendering change
 * nothing. Only the two LocalDateTime.now() reads in each flight can differ between compositions.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText.DynamicString
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import java.time.LocalDateTime

// Compose lambda singletons for the air shuttle close view.
internal object `ComposableSingletons$AirShuttleCloseViewKt` {
    /**
     * The property name repeats the key, with an underscore standing in for the minus sign: key
     * -1665831500 gives lambda$_1665831500. Changing one without the other breaks that pairing.
     * tracked = false tells the runtime not to track recompose scopes on this instance. That suits
     * a block that captures nothing from outside. The trailing cast only turns the returned lambda
     * object into the function type the property declares.
     */
    internal val `lambda$_1665831500`: @Composable () -> Unit = composableLambdaInstance(
        key = -1665831500,
        tracked = false,
        block = @Composable {
            // The Box adds only the ibColorGrey100 background. It sets no size of its own, so the
            // screen's own modifiers decide how much space is filled.
            Box(
                modifier = Modifier.background(ibColorGrey100)
            ) {
                // The two FlightAvailableModel entries are identical except for availabilitySeat,
                // which is false in the first and true in the second, so the list shows one flight
                // in each seat state. Many arguments are positional: the two empty strings,
                // "Martes", 2, emptyList(), "1" and both LocalDateTime.now() calls. They bind
                // purely by parameter order, so reordering FlightAvailableModel's parameters would
                // silently rebind them wherever the types still match. LocalDateTime.now() runs
                // again on each composition, so those timestamps are not fixed.
                AirShuttleCloseSelectionFlightsScreen(
                    flights = listOf(
                        FlightAvailableModel(
                            "",
                            "",
                            "Martes",
                            flightSegmentModel = FlightSegmentModel(
                                segmentId = "1",
                                flightDetail = SegmentFlightDetailModel(
                                    flightNumber = "IB3333",
                                    flightDate = DynamicString("sab, 31 ago"),
                                    carrierName = DynamicString("IBERIA AEROLINEAS"),
                                    carrierIcon = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = DynamicString("18:00"),
                                        airportCode = DynamicString("PMI"),
                                        airportCityName = DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                    ),
                                    arrival = SegmentAirportDetailModel(
                                        hour = DynamicString("11:00"),
                                        airportCode = DynamicString("MAD"),
                                        airportCityName = DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                    ),
                                    null
                                )
                            ),
                            2,
                            availabilitySeat = false,
                            emptyList(),
                            originDestinationsId = OriginDestinationsId("OD1", "1"),
                            "1",
                            selectedSliceId = "SHUTTLE_01",
                            LocalDateTime.now(),
                            LocalDateTime.now()
                        ),
                        FlightAvailableModel(
                            "",
                            "",
                            "Martes",
                            flightSegmentModel = FlightSegmentModel(
                                segmentId = "1",
                                flightDetail = SegmentFlightDetailModel(
                                    flightNumber = "IB3333",
                                    flightDate = DynamicString("sab, 31 ago"),
                                    carrierName = DynamicString("IBERIA AEROLINEAS"),
                                    carrierIcon = R.drawable.ic_iberia_logo
                                ),
                                segmentInfoModel = SegmentInfoModel(
                                    departure = SegmentAirportDetailModel(
                                        hour = DynamicString("18:00"),
                                        airportCode = DynamicString("PMI"),
                                        airportCityName = DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                    ),
                                    arrival = SegmentAirportDetailModel(
                                        hour = DynamicString("11:00"),
                                        airportCode = DynamicString("MAD"),
                                        airportCityName = DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                    ),
                                    null
                                )
                            ),
                            2,
                            availabilitySeat = true,
                            emptyList(),
                            originDestinationsId = OriginDestinationsId("OD1", "1"),
                            "1",
                            selectedSliceId = "SHUTTLE_01",
                            LocalDateTime.now(),
                            LocalDateTime.now()
                        )
                    ),
                    selectedDate = "02 Apr",
                    selectedWeekDay = "Dom",
                    moment = Moment.ALL_DAY,
                    onSelectChangeFlight = {},
                    onClickInfo = {},
                    onCheckboxClick = {}
                )
            }
        }
    ) as @Composable () -> Unit
}
