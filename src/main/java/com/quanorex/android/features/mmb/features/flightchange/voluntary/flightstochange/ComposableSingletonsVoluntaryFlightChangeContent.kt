/*
 * Holds one composable lambda that draws VoluntaryFlightChangeContent filling all the space it is
 * given. The lambda does not take its state from VoluntaryFlightChangeViewModel; it builds a
 * VoluntaryFlightChangeViewModel.State entirely from literal values. Loading is false, so the
 * content receives a ready uiModel with two flight-change slices. Each slice pairs a
 * FlightSliceModel of segments with a CabinInfoModel. Actions raised by the content go to a
 * handler that ignores them, so no tap changes the state or leads anywhere. The lambda is built
 * once, when the object is first used, and every later reference reuses it.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel
import com.quanorex.android.common.core_ui.components.card.flightchange.model.FlightChangeSliceModel
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * A Kotlin object is a lazily initialised singleton, so the lambda below is created on first
 * access and then shared. The backtick-quoted name keeps the dollar sign, which an unquoted Kotlin
 * identifier cannot contain.
 */
object `ComposableSingletons$VoluntaryFlightChangeContentKt` {
    internal val `lambda$672266692`: @Composable () -> Unit = @Composable {
        // The state is built in one expression. The first slice lists two FlightSegmentModel
        // entries with identical content: segmentId "1", departure 18:00 PMI and arrival 11:00
        // MAD. Its cabin sets additionalInfo. The second slice has one such segment and omits
        // additionalInfo, so that field takes whatever default CabinInfoModel declares. Both
        // slices pass showAsFlightChanged = false and a cabinName made with asUiText. onAction is
        // wrapped in remember, so the same do-nothing handler for VoluntaryChangeActions survives
        // recomposition instead of a fresh lambda being passed each time.
        VoluntaryFlightChangeContent(modifier = Modifier.fillMaxSize(), uiState = VoluntaryFlightChangeViewModel.State(loading = false,
                uiModel = VoluntaryFlightChangeModel(slices = listOf(FlightChangeSliceModel(flightSlice = FlightSliceModel(
                               sliceId = "",
                               segmentList = listOf(FlightSegmentModel(segmentId = "1",
                                               SegmentFlightDetailModel(flightNumber = "IB3333",
                                                       flightDate = UiText.DynamicString("sab, 31 ago"),
                                                       carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                                       carrierIcon = R.drawable.ic_iberia_logo
                                               ),
                                               SegmentInfoModel(departure = SegmentAirportDetailModel(
                                                   hour = UiText.DynamicString("18:00"),
                                                   airportCode = UiText.DynamicString("PMI"),
                                                       airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                               ), arrival = SegmentAirportDetailModel(hour = UiText.DynamicString("11:00"),
                                                       airportCode = UiText.DynamicString("MAD"),
                                                       airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                               ), waitingTimeInfo = null)
                               ), FlightSegmentModel(segmentId = "1",
                                               SegmentFlightDetailModel(flightNumber = "IB3333",
                                                       flightDate = UiText.DynamicString("sab, 31 ago"),
                                                       carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                                       carrierIcon = R.drawable.ic_iberia_logo
                                               ),
                                               SegmentInfoModel(departure = SegmentAirportDetailModel(
                                                   hour = UiText.DynamicString("18:00"),
                                                   airportCode = UiText.DynamicString("PMI"),
                                                       airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                               ), arrival = SegmentAirportDetailModel(hour = UiText.DynamicString("11:00"),
                                                       airportCode = UiText.DynamicString("MAD"),
                                                       airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                               ), waitingTimeInfo = null)
                               )
                               ), showAsFlightChanged = false,
                               cabinName = "".asUiText()
                       ), cabinInfoModel = CabinInfoModel(
                       id = "",
                               name = UiText.DynamicString("Turista"),
                               commercialCode = "",
                               cabinType = "",
                               conditions = listOf(),
                               additionalInfo = UiText.DynamicString("Cambios Permitidos")
               )
               ), FlightChangeSliceModel(
                               flightSlice = FlightSliceModel(
                               sliceId = "",
                               segmentList = listOf(FlightSegmentModel(segmentId = "1",
                                               SegmentFlightDetailModel(
                                                   flightNumber = "IB3333",
                                                       flightDate = UiText.DynamicString("sab, 31 ago"),
                                                       carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                                                       carrierIcon = R.drawable.ic_iberia_logo
                                               ),
                                               SegmentInfoModel(
                                                       departure = SegmentAirportDetailModel(
                                                               hour = UiText.DynamicString("18:00"),
                                                               airportCode = UiText.DynamicString("PMI"),
                                                               airportCityName = UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA")
                                                       ),
                                                       arrival = SegmentAirportDetailModel(
                                                               hour = UiText.DynamicString("11:00"),
                                                               airportCode = UiText.DynamicString("MAD"),
                                                               airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS")
                                                       ),
                                                       waitingTimeInfo = null
                                               )
                               )
                               ), showAsFlightChanged = false, cabinName = "".asUiText()), cabinInfoModel = CabinInfoModel(
                       id = "", name = UiText.DynamicString("Turista"),
                               commercialCode = "",
                               cabinType = "",
                               conditions = listOf()
               )
               )))),
               onAction = remember {
                       { action: VoluntaryChangeActions ->
                       }
               }
               )
    }

}
