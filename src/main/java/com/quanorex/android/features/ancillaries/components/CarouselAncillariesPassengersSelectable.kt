/*
 * Shows passengers as a fixed-height horizontal row of selectable buttons and reports the tapped
 * passenger's id to the caller. Highlighting reads each passenger's selected flag, so it changes
 * only when the caller supplies an updated list. After each tap the row animates its scroll so the
 * previous passenger stays in view at the left edge.
 */
package com.quanorex.android.features.ancillaries.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.components.selectables.SelectablePassengerButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryPassengerUi
import kotlinx.coroutines.launch

/**
 * Callers own the selection: onSelectedPassenger receives only the id, and the list must be
 * rebuilt with new selected values.
 */
@Composable
fun CarouselAncillariesPassengersSelectable(
    modifier: Modifier = Modifier,
    passengers: List<AncillaryPassengerUi>,
    onSelectedPassenger: (String) -> Unit
) {
    // Remembered so the scroll position survives recomposition and the tap handler can drive it.
    val lazyListState = rememberLazyListState()
    // animateScrollToItem suspends, so the click handler launches it in this scope, which is
    // cancelled when the row leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Used to detect the last item for its end padding; an empty list draws no buttons.
    val limit = passengers.size
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        LazyRow(
            modifier = Modifier.height(130.dp),
            state = lazyListState,
            horizontalArrangement = Arrangement.Start
        ) {
            // Padding example for three passengers: index 0 gets semi-large start padding, index 1
            // medium start padding, and index 2 medium start with semi-large end padding. The
            // outer margins are therefore wider than the gaps. A single passenger gets semi-large
            // padding on both sides.
            itemsIndexed(passengers) { index, passenger ->
                SelectablePassengerButton(
                    modifier = Modifier.padding(
                        start = if (index == 0) spacingSemiLarge else spacingMedium,
                        end = if (index == limit - 1) spacingSemiLarge else spacingNone
                    ),
                    value = passenger.name,
                    icon = passenger.passengerIcon,
                    isSelected = passenger.selected,
                    passengerBottomInfo = passenger.listPassengerBottomInfo,
                    onSelected = {
                        onSelectedPassenger(passenger.id)
                        // Scroll to the item before the selected one, except for the first item
                        val selectedIndex = if (index != limit && index >= 1) {
                            // For example, tapping index 2 scrolls to index 1, so the tapped
                            // button sits second from the left.
                            index - 1
                        } else {
                            // Index 0 has no predecessor, so the row scrolls to the first item.
                            index
                        }
                        coroutineScope.launch {
                            // Launched after the callback returns; the scroll does not wait for
                            // the caller to update the selection.
                            lazyListState.animateScrollToItem(selectedIndex)
                        }
                    })
            }
        }
    }
}

@Preview
@Composable
private fun CarouselAncillariesPassengersSelectablePreview() {
    IberiaTheme {
        // Three unselected passengers with the platform star drawable and a callback that ignores
        // taps.
        CarouselAncillariesPassengersSelectable(
            modifier = Modifier,
            passengers = listOf(
                AncillaryPassengerUi(
                    id = "1",
                    name = "Alex Sample (ABC123)",
                    selected = false,
                    type = AncillaryPassengerUi.TravelType.BaggageOneWay(android.R.drawable.star_big_on, 0),
                    passengerIcon = android.R.drawable.star_big_on
                ),
                AncillaryPassengerUi(
                    id = "2",
                    name = "Jordan Example (DEF456)",
                    selected = false,
                    type = AncillaryPassengerUi.TravelType.BaggageOneWay(android.R.drawable.star_big_on, 0),
                    passengerIcon = android.R.drawable.star_big_on
                ),
                AncillaryPassengerUi(
                    id = "3",
                    name = "Sam Placeholder (DEF456)",
                    selected = false,
                    type = AncillaryPassengerUi.TravelType.BaggageOneWay(android.R.drawable.star_big_on, 0),
                    passengerIcon = android.R.drawable.star_big_on
                )
            )
        ) {}
    }
}
