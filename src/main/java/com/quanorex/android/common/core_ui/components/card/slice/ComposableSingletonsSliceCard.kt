/*
 * Holds two ready-made composable lambdas that each render SliceCard with a hard-coded
 * FlightSliceModel built entirely from literal values. Data flows one way, from nested model
 * constructors (slice, segments, flight detail, airport details) into a single SliceCard call. The
 * lambdas are vals on an object, so each is created once when the object is first used and then
 * reused on every invocation. They share no state, and nothing needs to be called in any order.
 */
package com.quanorex.android.common.core_ui.components.card.slice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

// Sample slice cards filling the available space: a two-segment slice with a stopover and a single-segment slice.
@Suppress("ktlint:standard:filename", "ktlint:standard:property-naming")
internal object `ComposableSingletons$SliceCardKt` {
    /**
     * Two-segment sample: PMI to MAD, then MAD back to PMI, with the same flight number, date and
     * carrier on both legs. The first segment's SegmentInfoModel passes null as its third
     * argument, while the second passes a wait message. This gives one segment with a layover text
     * and one without, so both forms are exercised together.
     */
    internal val `lambda$194747107`: @Composable () -> Unit =
    @Composable {
        // fillMaxSize hands SliceCard all the space the caller offers. Inside a bounded parent the
        // card is laid out against those bounds rather than wrapped to its own content size.
        Box(modifier = Modifier.fillMaxSize()) {
            // The whole slice travels through the single uiModel argument, so changing what the
            // sample shows only means editing this model tree. Each hour, code and name is wrapped
            // as UiText.DynamicString. The layover line instead goes through the asUiText()
            // extension on a String. The arrival hour of 11:00 after an 18:00 departure is paired
            // with a literal "+1" plusDays text rather than a computed one. If either hour is
            // edited, that label has to be kept consistent by hand.
            SliceCard(
                uiModel =
                    FlightSliceModel(
                        sliceId = "",
                        segmentList =
                            listOf(
                                FlightSegmentModel(
                                    segmentId = "1",
                                    flightDetail =
                                        SegmentFlightDetailModel(
                                            flightNumber = "IB3333",
                                            flightDate = UiText.DynamicString("sab, 31 ago"),
                                            carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                            carrierIcon = R.drawable.ic_iberia_logo,
                                        ),
                                    segmentInfoModel =
                                        SegmentInfoModel(
                                            departure =
                                                SegmentAirportDetailModel(
                                                    hour = UiText.DynamicString("18:00"),
                                                    airportCode = UiText.DynamicString("PMI"),
                                                    airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                                    null,
                                                ),
                                            arrival =
                                                SegmentAirportDetailModel(
                                                    hour = UiText.DynamicString("11:00"),
                                                    airportCode = UiText.DynamicString("MAD"),
                                                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                                    plusDays = UiText.DynamicString("+1"),
                                                ),
                                            null,
                                        ),
                                ),
                                FlightSegmentModel(
                                    segmentId = "1",
                                    flightDetail =
                                        SegmentFlightDetailModel(
                                            flightNumber = "IB3333",
                                            flightDate = UiText.DynamicString("sab, 31 ago"),
                                            carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                            carrierIcon = R.drawable.ic_iberia_logo,
                                        ),
                                    segmentInfoModel =
                                        SegmentInfoModel(
                                            departure =
                                                SegmentAirportDetailModel(
                                                    hour = UiText.DynamicString("18:00"),
                                                    airportCode = UiText.DynamicString("MAD"),
                                                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                                    null,
                                                ),
                                            arrival =
                                                SegmentAirportDetailModel(
                                                    hour = UiText.DynamicString("11:00"),
                                                    airportCode = UiText.DynamicString("PMI"),
                                                    airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                                    plusDays = UiText.DynamicString("+1"),
                                                ),
                                            "Espera 2 h 45 m en Madrid, Madrid Adolfo Suarez-Barajas, (MAD)".asUiText(),
                                        ),
                                ),
                            ),
                        cabinName = UiText.DynamicString("Turista"),
                    ),
            )
        }
    }

    /**
     * Single-segment sample reusing the first leg of the two-segment sample, with an empty
     * segmentId instead of "1". Its SegmentInfoModel again passes null as the third argument. The
     * card is therefore shown with no wait message, only one departure/arrival pair, and the same
     * cabin name "Turista".
     */
    internal val `lambda$1367573897`: @Composable () -> Unit =
    @Composable {
        // Same full-size Box wrapper as the other sample, so the two previews differ only in the
        // model passed to SliceCard. Side-by-side comparisons then reflect the data alone, not the
        // layout.
        Box(modifier = Modifier.fillMaxSize()) {
            // Because segmentList holds a single FlightSegmentModel here, there is no second leg
            // for a layover message to sit between. This sample shows the card in its simplest
            // one-flight state.
            SliceCard(
                uiModel =
                    FlightSliceModel(
                        sliceId = "",
                        segmentList =
                            listOf(
                                FlightSegmentModel(
                                    segmentId = "",
                                    flightDetail =
                                        SegmentFlightDetailModel(
                                            flightNumber = "IB3333",
                                            flightDate = UiText.DynamicString("sab, 31 ago"),
                                            carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                            carrierIcon = R.drawable.ic_iberia_logo,
                                        ),
                                    segmentInfoModel =
                                        SegmentInfoModel(
                                            departure =
                                                SegmentAirportDetailModel(
                                                    hour = UiText.DynamicString("18:00"),
                                                    airportCode = UiText.DynamicString("PMI"),
                                                    airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                                    null,
                                                ),
                                            arrival =
                                                SegmentAirportDetailModel(
                                                    hour = UiText.DynamicString("11:00"),
                                                    airportCode = UiText.DynamicString("MAD"),
                                                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                                    plusDays = UiText.DynamicString("+1"),
                                                ),
                                            null,
                                        ),
                                ),
                            ),
                        cabinName = UiText.DynamicString("Turista"),
                    ),
            )
        }
    }
}
