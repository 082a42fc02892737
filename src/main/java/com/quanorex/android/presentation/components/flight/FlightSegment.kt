/*
 * Renders one flight segment as a tappable card: the segment details on top, then an optional gate
 * row, a check-in row and a waiting-list row, each shown only when its input asks for it.
 * Selection is not stored here. The caller passes segmentSelected and isChecked and gets the
 * requested new value through onFlightSegmentClick, so the card changes only after the caller
 * recomposes it with new values. A preview draws two variants separated by a line.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.SegmentCard
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
internal fun FlightSegment(
    flightSegmentModel: FlightSegmentModel,
    modifier: Modifier = Modifier,
    gateSegmentModel: GateSegmentModel? = null,
    segmentSelected: Boolean = false,
    checkinAvailable: Boolean = true,
    waitingListAvailable: Boolean = false,
    waitingListSeatsSelected: Boolean = false,
    showCheckIn: Boolean = true,
    onFlightSegmentClick: ((Boolean) -> Unit)? = null,
    onWaitingListClick: (() -> Unit)? = null,
    isChecked: Boolean,
) {
    // A tap anywhere on the card asks to flip the selection by passing !segmentSelected; for
    // example, segmentSelected = false sends true. With a null onFlightSegmentClick, the tap does
    // nothing.
    Card(
        modifier = modifier.background(ibColorGrey100),
        onClick = { onFlightSegmentClick?.invoke(!segmentSelected) },
        shape = RectangleShape,
    ) {
        Column(
            modifier = Modifier.padding(bottom = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SegmentCard(model = flightSegmentModel)
            // The gate row appears only when a gate model is supplied; null skips it entirely.
            gateSegmentModel?.let {
                GateInfoSegment(gateSegmentModel = it)
            }
            if (showCheckIn) {
                // Arguments go in by position, so their order must match CheckInAvailableSegment's
                // parameters. Its toggle forwards the checked value it reports to the same
                // callback as a card tap, so both paths reach one selection handler.
                CheckInAvailableSegment(
                    isChecked,
                    checkinAvailable,
                    segmentSelected,
                    { checked -> onFlightSegmentClick?.invoke(checked) },
                )
            }
            // The waiting-list row shows only when waitingListAvailable is true. The wrapping
            // lambda turns a null onWaitingListClick into a no-op instead of passing null down.
            if (waitingListAvailable) {
                WaitingListSegment(
                    seatsAllocated = waitingListSeatsSelected,
                    onWaitingListClick = { onWaitingListClick?.invoke() },
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun FlightSegmentPreview() {
    val flight = FlightSegmentModel(
        segmentId = "1",
        flightDetail = SegmentFlightDetailModel(
            flightNumber = "IB3333",
            flightDate = "sab, 31 ago".asUiText(),
            carrierName = "IBERIA AEROLINEAS".asUiText(),
            carrierIcon = R.drawable.ic_iberia_logo,
        ),
        segmentInfoModel = SegmentInfoModel(
            departure = SegmentAirportDetailModel(
                hour = "18:00".asUiText(),
                airportCode = "PMI".asUiText(),
                airportCityName = "AEROPUERTOPALMA DE MALLORCA".asUiText(),
            ),
            arrival = SegmentAirportDetailModel(
                hour = "11:00".asUiText(),
                airportCode = "MAD".asUiText(),
                airportCityName = "AEROPUERTO ADOLFO SUAREZ BARAJAS".asUiText(),
                plusDays = "+1".asUiText()
            ),
            null,
        ),
    )
    // The gate model is built by position from two text values.
    val gates = GateSegmentModel("4T".asUiText(), "90D".asUiText())
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This first variant relies on the defaults: check-in shown and available, waiting list
        // hidden. It also has no onFlightSegmentClick, so tapping it changes nothing.
        FlightSegment(
            flightSegmentModel = flight,
            gateSegmentModel = gates,
            onWaitingListClick = { },
            isChecked = false,
        )
        // The separator sits between the two variants so both render in one preview.
        LineSeparator(
            color = ibColorGrey700,
            height = spacingSemiLarge,
        )
        // This second variant has no gate row and shows the check-in row marked unavailable.
        FlightSegment(
            flightSegmentModel = flight,
            gateSegmentModel = null,
            segmentSelected = false,
            checkinAvailable = false,
            waitingListAvailable = false,
            waitingListSeatsSelected = false,
            onFlightSegmentClick = { },
            onWaitingListClick = { },
            isChecked = false,
        )
    }
}
