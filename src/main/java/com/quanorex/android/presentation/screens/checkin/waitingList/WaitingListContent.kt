/*
 * Renders the waiting-list check-in screen from a ViewModel state snapshot, with pull-to-refresh
 * and a label that counts the minutes since the last refresh. A local ticker advances the elapsed
 * time once per minute. A pull-to-refresh resets that counter and forwards an update request
 * through onAction. The scrolling column shows the update label, an optional flight segment, an
 * assigned-seat block with a wallet action when any passenger holds a seat, then available seats
 * and waiting people.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.flight.FlightSegment
import com.quanorex.android.presentation.components.flight.GateSegmentModel
import com.quanorex.android.presentation.screens.checkin.waitingList.component.AssignedSeat
import com.quanorex.android.presentation.screens.checkin.waitingList.component.AvailableSeatsRow
import com.quanorex.android.presentation.screens.checkin.waitingList.component.WaitingPeople

import kotlin.math.floor
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay

@Composable
fun WaitingListContent(
    modifier: Modifier = Modifier,
    state: WaitingListViewModel.State,
    isAvailableWalletService: Boolean,
    onAction: (WaitingListAction) -> Unit
) {
    // minutes is what the label shows, while currentTime holds the elapsed milliseconds and is
    // also the key that drives the ticker below.
    var minutes by remember { mutableStateOf(0) }
    var currentTime by remember { mutableStateOf(0L) }
    // Advances the elapsed time by one minute and recomputes the shown minutes.
    LaunchedEffect(currentTime) {
        delay(60_000L)
        // Because the effect is keyed on currentTime, this increment cancels and relaunches the
        // block, so it loops once a minute for as long as the composable stays in composition.
        currentTime += 60_000L
        // Example: after three ticks currentTime is 180000, which gives 3 minutes.
        minutes = floor(currentTime / 60_000f).toInt()
    }
    // remember(onAction) keeps the same lambda instance until onAction changes. Resetting
    // currentTime to 0 relaunches the ticker with a full minute of delay. If no tick has happened
    // yet, the key is already 0, so the pending delay keeps running instead of restarting.
    val onRefresh = remember(onAction) {
        {
            currentTime = 0L
            minutes = 0
            onAction(WaitingListAction.UpdateInfo)
        }
    }
    // state.isRefreshing drives the spinner, and onRefresh runs when the user releases a pull past
    // the threshold.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    Box(
        modifier = modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .padding(spacingRegular)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Zero minutes shows the just-now label. Otherwise the {{time}} placeholder is
            // replaced by the count, so 5 minutes inserts "5".
            val updatedText = if (minutes == 0) {
                stringResource(R.string.label_just_a_moment_ago)
            } else {
                stringResource(R.string.label_updated_at).replace("{{time}}", minutes.toString())
            }
            Text(
                text = updatedText,
                style = bodySmall,
                modifier = Modifier.fillMaxWidth().padding(spacingRegular),
                textAlign = TextAlign.Center
            )
            // The segment is skipped when the model is null, and isChecked is fixed to false on
            // this screen.
            state.flightSegmentModel?.also {
                FlightSegment(
                    flightSegmentModel = it,
                    gateSegmentModel = state.gateSegmentModel,
                    isChecked = false
                )
            }
            // The block appears only if at least one passenger has a non-empty seat, so an empty
            // passenger list hides it along with the wallet action.
            if(state.passengersUiState.any { it.seat.isNotEmpty() }) {
                val onAddWallet = remember(onAction) {
                   {
                       onAction(WaitingListAction.AddWallet)
                   }
                }
                AssignedSeat(
                    passengersUiState = state.passengersUiState,
                    flightSegmentModel = state.flightSegmentModel,
                    isAvailableWalletService = isAvailableWalletService,
                    onAddWalletClick = onAddWallet
                )
            }
            AvailableSeatsRow(
                modifier = Modifier.padding(top = spacingRegular),
                seatsAndCabins = state.seatsAndCabinsUiState
            )
            WaitingPeople(
                modifier = Modifier.padding(top = spacingLarge),
                state = state
            )
        }
        // Declared after the Column so it draws on top of the content, aligned to the top center
        // of the Box.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}


/**
 * The preview uses empty lists and a null flight segment, so neither the flight segment nor the
 * assigned-seat block is rendered.
 */
@FontScalePreviews
@Composable
private fun WaitingListContentPreview() {
    IberiaTheme {
        WaitingListContent(
            state = WaitingListViewModel.State(
                passengersUiState = persistentListOf(),
                flightSegmentModel = null,
                gateSegmentModel = GateSegmentModel("4T".asUiText(), "90D".asUiText()),
                seatsAndCabinsUiState = persistentListOf(),
                loading = false
            ),
            isAvailableWalletService = true,
            onAction = {}
        )
    }
}
