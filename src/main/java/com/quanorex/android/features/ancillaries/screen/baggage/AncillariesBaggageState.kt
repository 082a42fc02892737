/*
 * Holds the baggage screen's UI state: which sheet content is chosen, the modal sheet's
 * visibility, and an optional error alert. The composable factory keeps one instance across
 * recompositions, wiring in a composition-bound coroutine scope and a sheet that skips its
 * half-expanded step. Showing and hiding run in launched coroutines because the sheet's animations
 * suspend.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AncillariesBaggageState(
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val sheetType: MutableState<BaggageSheetType> = mutableStateOf(BaggageSheetType.BREAKDOWN),
    val errorState: MutableState<UiAlertModel?>,
) {

    /**
     * A null alert means no error is shown.
     */
    fun clearError() {
        errorState.value = null
    }

    fun showError(model: UiAlertModel) {
        errorState.value = model
    }

    fun showSpecialBaggageInfoModelSheet(sheetType: BaggageSheetType) {
        // Set before launching show so the sheet opens already holding the chosen content.
        this.sheetType.value = sheetType

        coroutineScope.launch { modalSheetState.show() }
    }

    fun hideSpecialBaggageInfoModalSheet() {
        coroutineScope.launch { modalSheetState.hide() }
    }
}

/**
 * The remember call has no keys, so arguments passed after the first composition never reach the
 * held instance.
 */
@Composable
fun rememberAncillariesBaggageState(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    specialBaggageModalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
) = remember {
    AncillariesBaggageState(
        coroutineScope = coroutineScope,
        modalSheetState = specialBaggageModalSheetState,
        errorState = alertState,
    )
}
