/*
 * Draws one selectable flight row followed by a dashed separator. Tapping the row stores the
 * flight in the shared selection state and opens the bottom sheet.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.presentation.components.flight.FlightAvailable
import com.quanorex.android.presentation.components.flight.FlightAvailableModel

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LazyItemScope.FlightItem(
    index: Int,
    items: List<FlightAvailableModel>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    flightSegment: MutableState<FlightAvailableModel?>
) {
    // index must be within items, or this throws IndexOutOfBoundsException.
    val model = items[index]
    FlightAvailable(
        flightAvailable = model,
        onClick = remember(scope, model, sheetState) {
            // The click lambda is rebuilt only when scope, model or sheetState change, so
            // recompositions with the same row reuse it.
            onFlightSelected(scope, model, sheetState, flightSegment)
        }
    )
    // The separator is drawn after every row, including the last one.
    SeparateDashedLine(Modifier)
}
