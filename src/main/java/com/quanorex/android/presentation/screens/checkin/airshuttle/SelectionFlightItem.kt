/*
 * Draws one row of a lazy flight list: the flight card for the item at the given index, followed
 * by a dashed separator. Tapping the card runs a remembered SelectFlightSegmentAction. That action
 * stores the flight in the shared segment state and opens the bottom sheet.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.presentation.components.flight.FlightAvailable
import com.quanorex.android.presentation.components.flight.FlightAvailableModel

import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.SelectionFlightItem(
    index: Int,
    items: List<FlightAvailableModel>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    flightSegment: MutableState<FlightAvailableModel?>
) {

    // The index must be within items, or this access throws.
    val itemAvailableModel = items[index]
    // The handler is keyed on scope, item and sheet state. It is reused across recompositions and
    // rebuilt when any of these changes. flightSegment is not a key, so passing a new state object
    // alone keeps the old handler.
    val onClick = remember(scope, itemAvailableModel, sheetState) {
        SelectFlightSegmentAction(
            scope,
            itemAvailableModel,
            sheetState,
            flightSegment
        )
    }

    FlightAvailable(
        flightAvailable = itemAvailableModel,
        onClick = onClick
    )

    SeparateDashedLine(Modifier)
}
