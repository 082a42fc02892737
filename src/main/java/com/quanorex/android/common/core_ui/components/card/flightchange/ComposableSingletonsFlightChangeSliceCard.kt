package com.quanorex.android.common.core_ui.components.card.flightchange

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flightchange.model.FailedConditions
import com.quanorex.android.common.core_ui.components.card.flightchange.model.FlightChangeSliceModel
import com.quanorex.android.common.core_ui.components.card.flightchange.model.SliceChangeCondition
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import java.time.LocalDate

/**
 * Preview contents for [FlightChangeSliceCard].
 */
object `ComposableSingletons$FlightChangeSliceCardKt` {

    // Change allowed, with a selected cabin
    internal val `lambda$633554557`: @Composable () -> Unit = {
        FlightChangeSliceCard(
            uiModel = FlightChangeSliceModel(
                flightSlice = FlightSliceModel(
                    "",
                    segmentList = listOf(
                        FlightSegmentModel(segmentId = "1",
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
                        FlightSegmentModel(segmentId = "1",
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
                cabinInfoModel = CabinInfoModel(
                    id = "",
                    name = UiText.DynamicString("Turista"),
                    commercialCode = "",
                    cabinType = "",
                    conditions = listOf(),
                    additionalInfo = UiText.DynamicString("Cambios Permitidos")
                ),
                selectedDate = LocalDate.now(),
                sliceCondition = SliceChangeCondition(
                    enable = true,
                    failedConditions = emptyList()
                )
            ),
            onCabinInfoClick = { },
            onSelectDateClick = {},
            onDeselectChangeFlight = {}
        )
    }

    // Change not allowed, with a selected cabin
    internal val `lambda$1976290903`: @Composable () -> Unit = {
        FlightChangeSliceCard(
            uiModel = FlightChangeSliceModel(
                flightSlice = FlightSliceModel(
                    "",
                    segmentList = listOf(
                        FlightSegmentModel(segmentId = "1",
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
                            ),
                            null,
                            null,
                            null,
                            false
                        ),
                        FlightSegmentModel(segmentId = "1",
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
                cabinInfoModel = CabinInfoModel(
                    id = "",
                    name = UiText.DynamicString("Turista"),
                    commercialCode = "",
                    cabinType = "",
                    conditions = listOf(),
                    additionalInfo = UiText.DynamicString("Cambios Permitidos")
                ),
                selectedDate = LocalDate.now(),
                sliceCondition = SliceChangeCondition(
                    enable = false,
                    failedConditions = listOf(FailedConditions("No es posible realizar cambios cuando el vuelo ya ha salido.".asUiText()))
                )
            ),
            onCabinInfoClick = { },
            onSelectDateClick = {},
            onDeselectChangeFlight = {}
        )
    }

    // Change not allowed, without a selected cabin
    internal val `lambda$_1624029386`: @Composable () -> Unit = {
        FlightChangeSliceCard(
            uiModel = FlightChangeSliceModel(
                flightSlice = FlightSliceModel(
                    "",
                    segmentList = listOf(
                        FlightSegmentModel(segmentId = "1",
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
                        FlightSegmentModel(segmentId = "1",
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
                cabinInfoModel = null,
                selectedDate = LocalDate.now(),
                sliceCondition = SliceChangeCondition(
                    enable = false,
                    failedConditions = listOf(FailedConditions("No es posible realizar cambios cuando el vuelo ya ha salido.".asUiText()))
                )
            ),
            onCabinInfoClick = { },
            onSelectDateClick = {},
            onDeselectChangeFlight = {}
        )
    }
}
