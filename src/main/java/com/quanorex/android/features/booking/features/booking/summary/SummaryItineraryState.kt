/*
 * Holds the booking summary screen's UI state: which bottom sheet content to show, whether that
 * sheet is open, and an optional error alert. The composable function below builds one instance
 * that survives recomposition. Its methods write the shared MutableState values that the screen
 * reads. Sheet animations run in the supplied scope, so the methods return before the sheet
 * finishes moving.
 */
package com.quanorex.android.features.booking.features.booking.summary

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoUiModel
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryState.SummaryModalSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SummaryItineraryState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val bottomSheetState: MutableState<SummaryModalSheet>,
    val alertState: MutableState<UiAlertModel?>
) {
    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    /**
     * Sets the content before showing the sheet, so the sheet opens already holding the chosen
     * FareConditions or FlightInfo payload.
     */
    fun showModalSheet(value: SummaryModalSheet) {
        bottomSheetState.value = value
        coroutineScope.launch { modalSheetState.show() }
    }

    /**
     * The content resets to Empty at once, while the hide animation still runs in the launched
     * coroutine.
     */
    fun hideModalSheet() {
        bottomSheetState.value = SummaryModalSheet.Empty
        coroutineScope.launch { modalSheetState.hide() }
    }

    /**
     * A null alert means no alert is shown; each call replaces any alert already set.
     */
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }

    sealed class SummaryModalSheet {
        data object Empty : SummaryModalSheet()
        data class FareConditions(val fareInfoToShow: FareInfoModel) : SummaryModalSheet()
        data class FlightInfo(val flightInfo: FlightInfoUiModel) : SummaryModalSheet()
    }
}

@Composable
fun rememberSummaryItineraryState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    bottomSheetState: MutableState<SummaryModalSheet> = remember { mutableStateOf(SummaryModalSheet.Empty) },
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }
) = remember {
    // The remember call has no keys, so the instance is built only on first composition, and later
    // arguments are ignored while it stays composed.
    SummaryItineraryState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        bottomSheetState = bottomSheetState,
        alertState = alertState
    )
}
