/*
 * Renders the seat selection screen from a SeatMapViewModel.State: a scrolling strip of passenger
 * tabs on top and, below it, the seat map for the selected passenger with a legend button over its
 * top-right corner. The composable holds no selection state of its own, only the tab strip's
 * scroll position. Tab taps scroll the strip and report the passenger through onPassengerSelected,
 * and seat taps go out through onSelectedSeat. The caller must then pass back an updated state for
 * the highlight and the map to change. Two previews draw a two-passenger state with the first
 * passenger selected.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.tabs.PassengerSeatTabItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.seat.SeatMapModel

import java.time.LocalDateTime

import kotlinx.coroutines.launch

@Composable
internal fun SeatMapContent(
    modifier: Modifier = Modifier,
    viewModelState: SeatMapViewModel.State,
    onPassengerSelected: (PassengersSeatModel) -> Unit,
    onSelectedSeat: (SeatMapModel.MapItem) -> Unit,
    onLegendClick: () -> Unit
) {
    // The tab strip takes its natural height, and the Box below gets all the remaining height
    // through weight(1F).
    Column(
        modifier
            .fillMaxSize()
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The auto-scroll effect and the tab click handler share one list state, so both move the
        // same row. Scrolls run on the remembered scope, which lasts as long as this composable.
        val lazyListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        LazyRow(
            Modifier
                .fillMaxWidth()
                .background(ibColorGrey200)
                .padding(vertical = spacingSmall)
                .padding(start = spacingSmall, end = spacingRegular),
            horizontalArrangement = Arrangement.spacedBy(spacingMedium),
            state = lazyListState
        ) {
            // A null segment gives an empty list, so the strip draws with no tabs. The item index
            // is the scroll target used below.
            itemsIndexed(
                viewModelState.segment?.passengers ?: emptyList()
            ) { index, passenger ->
                val isCurrentPassenger = viewModelState.selectedPassenger?.id == passenger.id
                // Scroll the tab row to the passenger once it becomes the selected one
                LaunchedEffect(isCurrentPassenger) {
                    // The effect restarts only when isCurrentPassenger changes. A false-to-true
                    // change scrolls, and true-to-false does nothing. For example, if the state
                    // moves the selection to the passenger at index 2 without a tap, the row
                    // scrolls to item 2.
                    if (isCurrentPassenger) {
                        // The scroll is launched on the composable's scope, not the effect's own
                        // coroutine. So when the key flips again, the effect restarting does not
                        // cancel a scroll already running.
                        coroutineScope.launch {
                            lazyListState.animateScrollToItem(index)
                        }
                    }
                }
                // The tab shows the confirmed seat, or else the preselected one, or null when
                // neither is set. onFocus carries the id-based selection check.
                PassengerSeatTabItem(
                    Modifier.weight(
                        if (viewModelState.selectedPassenger == passenger) 0.7f else 0.3f
                    ),
                    passenger.completeName,
                    seat = passenger.selectedSeat ?: passenger.preSelectedSeat,
                    onFocus = isCurrentPassenger,
                    onClick = {
                        coroutineScope.launch {
                            // The tapped tab scrolls into view at once, before the new state
                            // arrives. When the selection then changes, the effect above may
                            // scroll again to the same index.
                            lazyListState.animateScrollToItem(index)
                        }
                        onPassengerSelected(passenger)
                    }
                )
            }
        }
        Box(
            modifier = Modifier
                .weight(1F)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The map is drawn only when both a passenger and a cabin are present.
            // passengerMapItems is force-unwrapped below, so the state must also supply it
            // whenever these two are set, or composition throws.
            if (viewModelState.selectedPassenger != null && viewModelState.passengerCabin != null) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = spacingSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SeatsMap(
                        Modifier.weight(1F),
                        passengerList = (viewModelState.segment?.passengers
                            ?: emptyList()),
                        cabins = viewModelState.passengerCabin,
                        mapItems = viewModelState.passengerMapItems!!,
                        selectedPassenger = viewModelState.selectedPassenger,
                        onSelectedSeat = onSelectedSeat
                    )
                }
            }
            // Declared after the map inside the same Box, so it draws on top of the map, inset
            // spacingXLarge from the top and end. Clipping before the background makes the white
            // fill a circle.
            IconButton(
                onClick = onLegendClick,
                content = { LegendSign() },
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = spacingXLarge,
                        end = spacingXLarge,
                        bottom = 0.dp
                    )
                    .clip(CircleShape)
                    .background(ibColorWhite)
                    .align(Alignment.TopEnd)
            )
        }

    }
}

@Composable
@Preview(
    showSystemUi = true,
    name = "DefaultPreviewLight",
    device = "spec:width=1080px,height=3088px,dpi=560",
    showBackground = true
)
/**
 * Same device spec as the light preview; only uiMode differs.
 */
@Preview(
    showSystemUi = true,
    name = "DefaultPreviewDark",
    device = "spec:width=1080px,height=3088px,dpi=560",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
fun SeatMapContentPrev() {
    IberiaTheme(false) {
        // An empty cabin list still counts as non-null, so the map branch runs, with a single
        // empty row of map items. Passenger "1" is selected, so the first tab is focused and
        // scrolled to.
        SeatMapContent(
            viewModelState = SeatMapViewModel.State(
                passengerCabin = emptyList(),
                segment = SegmentPassengersSeatModel(
                    id = "",
                    flight = "VLC" to "BCN",
                    departureDate = LocalDateTime.now(),
                    arrivalDate = LocalDateTime.now(),
                    isDirect = true,
                    passengers = listOf(
                        PassengersSeatModel(
                            "1", "", null, null, "",
                            0.0,
                            "",
                            false
                            ),
                        PassengersSeatModel("2", "", null, null, "", 0.0, "", false)
                    ),
                    isAvailable = false,
                    flightFull = "" to ""
                ),
                passengerMapItems = listOf(emptyList()),
                selectedPassenger = PassengersSeatModel("1", "", null, null, "", 0.0, "", false)
            ),
            onPassengerSelected = {},
            onSelectedSeat = {},
            onLegendClick = {},
        )
    }
}

/**
 * Legend button face: the red info icon at a fixed dimen3XLarge size, decorative only.
 */
@Composable
private fun LegendSign() {
    Image(
        painter = painterResource(id = R.drawable.ic_info_background_red),
        contentDescription = null,
        modifier = Modifier.size(dimen3XLarge),
    )
}
