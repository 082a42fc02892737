/*
 * Draws one passenger row for the check-in waiting list, and a preview of several rows under a
 * header. Each row has a fixed 80dp marker column (a green tick next to a dashed vertical line)
 * followed by a column with the passenger's name and a "seat · cabin" line. The row's intrinsic
 * height lets the dashed line stretch to the height of the text beside it. The preview sets its
 * header labels to the same width and padding as these columns so that they line up.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.AddWalletButton
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel

import java.util.Locale

/**
 * The composable holds no state and reads only the name, seat and cabin of the model, so the same
 * model always draws the same row.
 */
@Composable
fun PassengerSeatRow(passengerSeatUIModel: WaitingListViewModel.State.PassengerSeatUiModel) {
    // height(IntrinsicSize.Min) sizes the row to its tallest child's minimum intrinsic height, so
    // the dashed separator stretches to match the text column; a name that wraps to two lines
    // makes the line taller too.
    Row(
        modifier = Modifier
            .padding(horizontal = spacingLarge)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //Tick & Line
        Row(
            modifier = Modifier
                .width(80.dp)
                .padding(end = spacingRegular),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The .90f and .10f weights split the width left in the 80dp column, after the
            // spacingRegular end padding, nine to one between the tick and the line. The null
            // contentDescription keeps screen readers from announcing the icon.
            Image(
                painter = painterResource(id = R.drawable.ic_tick_green), contentDescription = null,
                modifier = Modifier
                    .weight(.90f)
                    .align(Alignment.CenterVertically),
            )

            // spacingMedium padding on every side keeps the line away from the tick and from the
            // top and bottom of the row.
            VerticalDashLineSeparator(
                modifier = Modifier
                    .padding(spacingMedium)
                    .weight(.10f),
                color = ibColorGrey600,
            )
        }

        //Pax & Seat Info
        Column(
            modifier = Modifier
                .padding(start = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = passengerSeatUIModel.name,
                style = headlineMedium,
            )
            // For seat "1F" and cabin "GALACTIC" this shows "1F · GALACTIC".
            Text(
                text = "${passengerSeatUIModel.seat} · ${passengerSeatUIModel.cabin}",
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun PassengerSeatRowPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(spacingLarge)
                .fillMaxWidth()
                .height(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 80dp width and spacingRegular end padding match the marker column so the header
            // sits over it. Locale.ROOT makes uppercasing the same on every device locale.
            Text(
                text = stringResource(id = R.string.label_position).uppercase(Locale.ROOT),
                modifier = Modifier
                    .width(80.dp)
                    .padding(end = spacingRegular),
                style = bodySmall,
            )

            // The spacingMedium start padding matches the start padding of the name column.
            Text(
                text = stringResource(id = R.string.label_pax_and_seat).uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(start = spacingMedium),
                style = bodySmall,
            )
        }

        // The long name makes the text wrap and shows the dashed line stretching to the taller
        // row.
        PassengerSeatRow(
            passengerSeatUIModel = WaitingListViewModel.State.PassengerSeatUiModel(
                name = "Darth Vader Nostradamus de todos los santos",
                seat = "1F",
                cabin = "GALACTIC",
                0
            )
        )

        // The short name shows a single-line row for comparison.
        PassengerSeatRow(
            passengerSeatUIModel = WaitingListViewModel.State.PassengerSeatUiModel(
                name = "Darth Vader",
                seat = "1F",
                cabin = "GALACTIC",
                0
            )
        )

        VSpacer(spacingRegular)

        // The empty lambda means the button does nothing in the preview.
        AddWalletButton(Modifier) { }
    }
}
