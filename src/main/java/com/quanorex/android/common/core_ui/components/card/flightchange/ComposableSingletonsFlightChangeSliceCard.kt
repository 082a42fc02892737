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
            flightChangeSlice = FlightChangeSliceModel(
                sliceModel = FlightSliceModel(
                    "",
                    segments = listOf(
                        FlightSegmentModel(index = "1",
                            segmentDetails = SegmentFlightDetailModel(
                                flightNumber = "IB3333",
                                flightDate = UiText.DynamicString("sab, 31 ago"),
                                airlineName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                airlineLogo = R.drawable.ic_iberia_logo
                            ),
                            segmentInfo = SegmentInfoModel(
                                takeoffDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("18:00"),
                                    UiText.DynamicString("PMI"),
                                    UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                    null
                                ),
                                landingDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("11:00"),
                                    UiText.DynamicString("MAD"),
                                    UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                    UiText.DynamicString("+1")
                                ),
                                totalDuration = null
                            )
                        ),
                        FlightSegmentModel(index = "1",
                            segmentDetails = SegmentFlightDetailModel(
                                flightNumber = "IB3333",
                                flightDate = UiText.DynamicString("sab, 31 ago"),
                                airlineName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                airlineLogo = R.drawable.ic_iberia_logo
                            ),
                            segmentInfo = SegmentInfoModel(
                                takeoffDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("18:00"),
                                    UiText.DynamicString("PMI"),
                                    UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                    null
                                ),
                                landingDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("11:00"),
                                    UiText.DynamicString("MAD"),
                                    UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                    UiText.DynamicString("+1")
                                ),
                                totalDuration = null
                            )
                        ),
                    ),
                    isReturn = false,
                    scaleDate = "".asUiText()
                ),
                selected = CabinInfoModel(
                    passengersCount = "",
                    cabinType = UiText.DynamicString("Turista"),
                    operatingFlightNumber = "",
                    fareFamily = "",
                    featureList = listOf(),
                    titleUiText = UiText.DynamicString("Cambios Permitidos")
                ),
                flightDate = LocalDate.now(),
                conditionList = SliceChangeCondition(
                    hasFlightChange = true,
                    failedConditionList = emptyList()
                )
            ),
            onChangeClick = { },
            onSelectorClick = {},
            onFareConditionsClick = {}
        )
    }

    // Change not allowed, with a selected cabin
    internal val `lambda$1976290903`: @Composable () -> Unit = {
        FlightChangeSliceCard(
            flightChangeSlice = FlightChangeSliceModel(
                sliceModel = FlightSliceModel(
                    "",
                    segments = listOf(
                        FlightSegmentModel(index = "1",
                            segmentDetails = SegmentFlightDetailModel(
                                flightNumber = "IB3333",
                                flightDate = UiText.DynamicString("sab, 31 ago"),
                                airlineName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                airlineLogo = R.drawable.ic_iberia_logo
                            ),
                            segmentInfo = SegmentInfoModel(
                                takeoffDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("18:00"),
                                    UiText.DynamicString("PMI"),
                                    UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                    null
                                ),
                                landingDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("11:00"),
                                    UiText.DynamicString("MAD"),
                                    UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                    UiText.DynamicString("+1")
                                ),
                                totalDuration = null
                            ),
                            null,
                            null,
                            null,
                            false
                        ),
                        FlightSegmentModel(index = "1",
                            segmentDetails = SegmentFlightDetailModel(
                                flightNumber = "IB3333",
                                flightDate = UiText.DynamicString("sab, 31 ago"),
                                airlineName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                airlineLogo = R.drawable.ic_iberia_logo
                            ),
                            segmentInfo = SegmentInfoModel(
                                takeoffDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("18:00"),
                                    UiText.DynamicString("PMI"),
                                    UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                    null
                                ),
                                landingDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("11:00"),
                                    UiText.DynamicString("MAD"),
                                    UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                    UiText.DynamicString("+1")
                                ),
                                totalDuration = null
                            )
                        ),
                    ),
                    isReturn = false,
                    scaleDate = "".asUiText()
                ),
                selected = CabinInfoModel(
                    passengersCount = "",
                    cabinType = UiText.DynamicString("Turista"),
                    operatingFlightNumber = "",
                    fareFamily = "",
                    featureList = listOf(),
                    titleUiText = UiText.DynamicString("Cambios Permitidos")
                ),
                flightDate = LocalDate.now(),
                conditionList = SliceChangeCondition(
                    hasFlightChange = false,
                    failedConditionList = listOf(FailedConditions("No es posible realizar cambios cuando el vuelo ya ha salido.".asUiText()))
                )
            ),
            onChangeClick = { },
            onSelectorClick = {},
            onFareConditionsClick = {}
        )
    }

    // Change not allowed, without a selected cabin
    internal val `lambda$_1624029386`: @Composable () -> Unit = {
        FlightChangeSliceCard(
            flightChangeSlice = FlightChangeSliceModel(
                sliceModel = FlightSliceModel(
                    "",
                    segments = listOf(
                        FlightSegmentModel(index = "1",
                            segmentDetails = SegmentFlightDetailModel(
                                flightNumber = "IB3333",
                                flightDate = UiText.DynamicString("sab, 31 ago"),
                                airlineName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                airlineLogo = R.drawable.ic_iberia_logo
                            ),
                            segmentInfo = SegmentInfoModel(
                                takeoffDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("18:00"),
                                    UiText.DynamicString("PMI"),
                                    UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                    null
                                ),
                                landingDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("11:00"),
                                    UiText.DynamicString("MAD"),
                                    UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                    UiText.DynamicString("+1")
                                ),
                                totalDuration = null
                            )
                        ),
                        FlightSegmentModel(index = "1",
                            segmentDetails = SegmentFlightDetailModel(
                                flightNumber = "IB3333",
                                flightDate = UiText.DynamicString("sab, 31 ago"),
                                airlineName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                airlineLogo = R.drawable.ic_iberia_logo
                            ),
                            segmentInfo = SegmentInfoModel(
                                takeoffDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("18:00"),
                                    UiText.DynamicString("PMI"),
                                    UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA"),
                                    null
                                ),
                                landingDetail = SegmentAirportDetailModel(
                                    UiText.DynamicString("11:00"),
                                    UiText.DynamicString("MAD"),
                                    UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                                    UiText.DynamicString("+1")
                                ),
                                totalDuration = null
                            )
                        ),
                    ),
                    isReturn = false,
                    scaleDate = "".asUiText()
                ),
                selected = null,
                flightDate = LocalDate.now(),
                conditionList = SliceChangeCondition(
                    hasFlightChange = false,
                    failedConditionList = listOf(FailedConditions("No es posible realizar cambios cuando el vuelo ya ha salido.".asUiText()))
                )
            ),
            onChangeClick = { },
            onSelectorClick = {},
            onFareConditionsClick = {}
        )
    }
}
