/*
 * Renders a waiting-list timeline: a header with position and passenger labels above a white panel
 * in which each passenger gets a 40dp row with its position number, a red dot and its name. Rows
 * follow list order, with no sorting by position. Below the dot of every passenger but the last, a
 * red vertical line runs on through an extra 20dp row, joining the dots into one connector. Header
 * and rows share an 80dp left column, so the labels sit above the numbers and dots.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel

import java.util.Locale

/**
 * The caller supplies the list already ordered. An empty list still draws the header and a white
 * panel holding only its top spacer.
 */
@Composable
fun PassengerWaitingSeatList(passengersList: List<WaitingListViewModel.State.PassengerSeatUiModel>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            all = spacingRegular
        )
    ) {
        // Both labels are uppercased with Locale.ROOT, so the text does not change with the device
        // locale's casing rules.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = spacingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This 80dp width matches the left slot of each passenger row and of each connector
            // row, so the label lines up with the numbers and dots below it.
            Text(
                modifier = Modifier.width(80.dp).padding(end = spacingRegular),
                text = stringResource(id = R.string.label_position)
                    .uppercase(Locale.ROOT),
                style = bodySmall
            )
            Text(
                modifier = Modifier.padding(start = spacingMedium),
                text = stringResource(id = R.string.label_pax_and_seat)
                    .uppercase(Locale.ROOT),
                style = bodySmall,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().background(color = ibColorWhite)
        ) {
            VSpacer(height = spacingMedium)
            // Each item adds its 40dp row and, unless it is the last, a 20dp connector row. With
            // the preview's three passengers, indexes 0 and 1 get a line and a connector row, and
            // index 2 gets only its dot.
            passengersList.onEachIndexed { index: Int, item: WaitingListViewModel.State.PassengerSeatUiModel ->
                Row(
                    modifier = Modifier
                        .padding(horizontal = spacingLarge)
                        .fillMaxWidth()
                        .height(40.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        modifier = Modifier
                            .width(80.dp)
                            .padding(end = spacingRegular),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // This weight and the dot column's equal 0.2f weight split the 80dp slot
                        // in half, giving the number the left half.
                        Text(
                            modifier = Modifier.weight(0.2f),
                            text = item.position.toString(),
                            style = headlineMedium
                        )
                        // The dot and any line stay centred in this half, so the connector row
                        // below can reach the same x position with the same weights.
                        Column(
                            modifier = Modifier.padding(start = spacingMedium).weight(0.2f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            // vertical dot
                            Box(
                                modifier = Modifier.padding(top = 5.dp).size(10.dp)
                                    .clip(shape = CircleShape).background(ibColorPrimaryRed500)
                            )
                            // vertical line

                            if (passengersList.size > 1 && index < passengersList.size - 1) {
                                // The condition above is true for every index except the last,
                                // since index < size - 1 already needs two or more items. The
                                // padding gives this Spacer a spacingSmall height, which opens a
                                // gap between the dot and the line.
                                Spacer(
                                    modifier = Modifier.padding(
                                        start = spacingLarge,
                                        top = spacingSmall
                                    )
                                )
                                // This first 20dp of line sits inside the 40dp row, and the
                                // connector row below carries it on to the next row's dot.
                                VerticalLine(color = ibColorPrimaryRed500, height = 20.dp)
                            }
                        }
                    }
                    // The model's name is the only text shown here; its position is shown in the
                    // left slot.
                    Text(text = item.name, style = headlineMedium)
                }
                // Same last-item test as inside the row, so a connector row exists exactly when a
                // line was started above.
                if (passengersList.size > 1 && index < passengersList.size - 1) {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = spacingLarge)
                            .fillMaxWidth()
                            .height(20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier = Modifier
                                .width(80.dp)
                                .padding(end = spacingRegular),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // This weighted Spacer takes the place of the number text, so the line
                            // column below lands at the same horizontal position as the dot column
                            // above.
                            Spacer(modifier = Modifier.weight(0.2f))
                            Column(
                                modifier = Modifier.padding(start = spacingMedium).weight(0.2f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Inside the block above this check is always true, so the line is
                                // always drawn here.
                                if (passengersList.size > 1 && index < passengersList.size - 1) {
                                    VerticalLine(color = ibColorPrimaryRed500, height = 20.dp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews three passengers with positions 1, 3 and 2. They are drawn in that order, which shows
 * that positions are not re-sorted and that only the last row lacks a line.
 */
@FontScalePreviews
@Composable
private fun PassengerSeatWaitPreview() {
    Column {
        PassengerWaitingSeatList(
            passengersList = listOf(
                WaitingListViewModel.State.PassengerSeatUiModel(
                    "Darth Vader",
                    "1F",
                    "GALACTIC",
                    1
                ),
                WaitingListViewModel.State.PassengerSeatUiModel(
                    "Darth Vader",
                    "1F",
                    "GALACTIC",
                    3
                ),
                WaitingListViewModel.State.PassengerSeatUiModel(
                    "Darth Vader",
                    "1F",
                    "GALACTIC",
                    2
                )
            )
        )
    }
}
