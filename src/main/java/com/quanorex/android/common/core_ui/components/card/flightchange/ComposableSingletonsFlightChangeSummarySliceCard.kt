/*
 * Holds one composable lambda that draws FlightChangeSummarySliceCard with a hard-coded
 * FlightSliceModel, so the card can be shown without live data. The slice has two segments built
 * from identical values: the same segmentId "1", the same flight detail and the same departure and
 * arrival times, with a "+1" suffix only on the arrival side and no waiting-time info on either
 * segment.
 */
package com.quanorex.android.common.core_ui.components.card.flightchange

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Preview contents for [FlightChangeSummarySliceCard].
 */
object `ComposableSingletons$FlightChangeSummarySliceCardKt` {

    /**
     * The body runs on each composition and rebuilds the whole model every time, since nothing is
     * wrapped in remember. The first positional FlightSliceModel argument and cabinName are both
     * empty, and onClickShowDetails is a no-op, so tapping the card in this lambda changes
     * nothing.
     */
    internal val `lambda$_1655305493`: @Composable () -> Unit = {
        FlightChangeSummarySliceCard(
            uiModel = FlightSliceModel(
                "",
                segmentList = listOf(
                    FlightSegmentModel(
                        segmentId = "1",
                        flightDetail = SegmentFlightDetailModel(
                            flightNumber = "IB3333",
                            flightDate = UiText.DynamicString("sab, 31 ago"),
                            carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                            carrierIcon = R.drawable.ic_iberia_logo
                        ),
                        segmentInfoModel = SegmentInfoModel(
                            departure = SegmentAirportDetailModel(
                                UiText.DynamicString("18:00"),
                                UiText.DynamicString("PMI"),
                                UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                null
                            ),
                            arrival = SegmentAirportDetailModel(
                                UiText.DynamicString("11:00"),
                                UiText.DynamicString("MAD"),
                                UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                UiText.DynamicString("+1")
                            ),
                            waitingTimeInfo = null
                        )
                    ),
                    FlightSegmentModel(
                        segmentId = "1",
                        flightDetail = SegmentFlightDetailModel(
                            flightNumber = "IB3333",
                            flightDate = UiText.DynamicString("sab, 31 ago"),
                            carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                            carrierIcon = R.drawable.ic_iberia_logo
                        ),
                        segmentInfoModel = SegmentInfoModel(
                            departure = SegmentAirportDetailModel(
                                UiText.DynamicString("18:00"),
                                UiText.DynamicString("PMI"),
                                UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                null
                            ),
                            arrival = SegmentAirportDetailModel(
                                UiText.DynamicString("11:00"),
                                UiText.DynamicString("MAD"),
                                UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                UiText.DynamicString("+1")
                            ),
                            waitingTimeInfo = null
                        )
                    ),
                ),
                cabinName = "".asUiText()
            ),
            onClickShowDetails = {}
        )
    }
}
