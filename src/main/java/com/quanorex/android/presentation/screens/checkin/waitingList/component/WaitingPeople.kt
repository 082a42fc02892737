/*
 * Renders the waiting-list section: an icon, an upper-cased heading, a cabin selector and either
 * the ordered passenger queue or a fallback notice, depending on whether the tapped cabin matches
 * the waitlisted passengers' cabin.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel

@Composable
fun WaitingPeople(
    modifier: Modifier = Modifier,
    state: WaitingListViewModel.State
) {
    // Passengers at position 0 are dropped. This list only supplies the first remaining
    // passenger's cabin for the check below.
    val listPassenger = state.passengersUiState.filter { it.position != 0 }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_passengers),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.label_people_on_hold).uppercase(),
            style = titleSmallBold
        )

        Spacer(modifier = Modifier.padding(spacingMedium))

        // Index into seatsAndCabinsUiState, starting at the first cabin. CabinSelector writes the
        // tapped index back through onClick.
        var cabinSelected by remember {
            mutableStateOf(0)
        }

        CabinSelector(
            cabinSelected = cabinSelected,
            cabinList = state.seatsAndCabinsUiState,
            onClick = { index ->
                cabinSelected = index
            }
        )

        // getOrNull keeps an out-of-range index from throwing. If both the cabin list and the
        // filtered passengers are empty, null equals null and the queue branch is taken.
        if (state.seatsAndCabinsUiState.getOrNull(cabinSelected)?.cabin == listPassenger.firstOrNull()?.cabin) {
            // Positions are sorted ascending, so positions 3, 1, 2 display as 1, 2, 3.
            PassengerWaitingSeatList(state.passengersUiState.filter { it.position !=0 }.sortedBy { it.position })

            InfoBlock(
                text = stringResource(R.string.label_info_waitlist_expectations)
            )
        } else {
            InfoBlock(text = stringResource(R.string.label_other_waitlist))
        }

    }
}
