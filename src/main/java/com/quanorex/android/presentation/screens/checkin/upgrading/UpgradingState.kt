/*
 * Holds the upgrading screen's UI state in Compose MutableState holders and wraps the calls that
 * change it. Opening a sheet writes bottomSheet and then animates on the given scope. Errors are
 * set or cleared through errorState.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpgradingState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val bottomSheet: MutableState<UpgradingBottomSheet?>,
    val sheetState: SheetState,
    val errorState: MutableState<UiAlertModel?>
) {
    /**
     * Sets the content first, so the sheet already holds the chosen type when show() starts
     * animating.
     */
    fun showModalSheet(cabinType: UpgradingBottomSheet) {
        bottomSheet.value = cabinType
        coroutineScope.launch { sheetState.show() }
    }

    /**
     * Only animates the sheet closed; bottomSheet keeps its last value until the next show.
     */
    fun hideModalSheet() {
        coroutineScope.launch { sheetState.hide() }
    }

    fun clearError() {
        errorState.value = null
    }

    fun showError(title: UiText, message: UiText) {
        errorState.value = UiAlertModel(message = message, title = title)
    }

}
