/*
 * Renders a seat-assignment section: a header row of two uppercased labels, one PassengerSeatRow
 * for each passenger who has a seat, and an optional add-to-wallet button. The button appears only
 * when a flight segment is given, the wallet service is available, and that segment's showWallet
 * flag is set. A preview builds sample passenger and segment data and passes them to the same
 * composable.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.AddWalletButton
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel

/**
 * Emits the header, rows and button as separate children with no container of its own, so the
 * caller's layout decides how they stack; the preview wraps them in a Column.
 */
@Composable
fun AssignedSeat(
    passengersUiState: List<WaitingListViewModel.State.PassengerSeatUiModel>,
    flightSegmentModel: FlightSegmentModel?,
    isAvailableWalletService: Boolean,
    onAddWalletClick: () -> Unit
){
    Row(
        modifier = Modifier
            .padding(spacingLarge)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 80.dp width plus end padding gives the second label the same start offset
        // whatever the translated text length; longer text wraps inside the 80.dp.
        Text(
            text = stringResource(R.string.label_position).uppercase(),
            modifier = Modifier
                .width(80.dp)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = spacingRegular,
                    bottom = 0.dp
                ),
            style = bodySmall
        )
        Text(
            text = stringResource(R.string.label_pax_and_seat).uppercase(),
            modifier = Modifier
                .padding(
                    start = spacingMedium,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            style = bodySmall
        )
    }

    // Passengers with an empty seat string are skipped and list order is kept, e.g. [A with "6F",
    // B with ""] draws only A's row; if no passenger has a seat, only the header shows.
    passengersUiState
        .filter { it.seat.isNotEmpty() }
        .forEach { passenger ->
            PassengerSeatRow(passenger)
        }
    // A null segment means no button at all, even when the service flag is true.
    flightSegmentModel?.let { flightSegmentModel ->
        if (isAvailableWalletService) {
            if (flightSegmentModel.showWallet) {
                // The top padding separates the button from the last passenger row, or from the
                // header when no rows were drawn.
                AddWalletButton(Modifier.padding(top = spacingRegular), onAddWalletClick)
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun AssignedSeatPreview(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A single passenger with seat "6F" passes the seat filter, so the preview shows exactly
        // one row.
        val seatsList = listOf(
            WaitingListViewModel.State.PassengerSeatUiModel(
                name = "Jane Doe",
                seat = "6F",
                cabin = "ECONOMY",
                position = 2
            ),
        )
        // showWallet is not passed, so whether the preview shows the button depends on that
        // constructor default.
        val flightSegmentModel = FlightSegmentModel(
            segmentId = "1",
            flightDetail = SegmentFlightDetailModel(
                flightNumber = "IB3333",
                flightDate = UiText.DynamicString("sab, 31 ago"),
                carrierName = UiText.DynamicString("EXAMPLE AIRLINES"),
                carrierIcon = R.drawable.ic_iberia_logo
            ),
            segmentInfoModel = SegmentInfoModel(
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
                null
            )
        )

        AssignedSeat(
            passengersUiState = seatsList,
            flightSegmentModel = flightSegmentModel,
            isAvailableWalletService = true,
            onAddWalletClick = remember { {} }
        )
    }
}
