/*
 * Holds the flexibility screen's UI state: a loading flag, an optional alert and the chosen
 * bottom-sheet content, all held in Compose MutableState so composables that read them recompose.
 * The sheet methods run show and hide on the given coroutine scope, because SheetState does these
 * as suspend calls.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.UiText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlexibilityState(
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val loading: MutableState<Boolean> = mutableStateOf(false),
    val errorState: MutableState<UiAlertModel?>,
    val sheetType : MutableState<FlexSheetType?> = mutableStateOf(null)
) {
    fun clearError() {
        errorState.value = null
    }

    fun showError(title: UiText, message: UiText) {
        errorState.value = UiAlertModel(
            title = title,
            message = message
        )
    }

    /**
     * The sheet type is set before the show is launched, so the sheet opens with its content
     * already chosen.
     */
    fun showModalSheet(type: FlexSheetType) {
        sheetType.value = type
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * Only the sheet is hidden; sheetType keeps its last value until the next showModalSheet call.
     */
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    enum class FlexSheetType {
        PRICE_BREAKDOWN,
        KNOW_MORE
    }
}
