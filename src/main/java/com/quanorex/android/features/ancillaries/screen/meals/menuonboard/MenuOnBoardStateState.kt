/*
 * Holds the screen's shared UI state: a loading flag, the alert to show, and which sheet type the
 * bottom sheet displays; sheet show and hide suspend, so they run on the held scope.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.MenuSheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuOnBoardStateState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val bottomSheetState: SheetState,
    val loading: MutableState<Boolean> = mutableStateOf(false),
    val errorState: MutableState<UiAlertModel?>,
    val sheetType: MutableState<MenuSheetType?> = mutableStateOf(null),
) {
    fun clearError() {
        errorState.value = null
    }

    fun showError(uiAlertModel: UiAlertModel) {
        errorState.value = uiAlertModel
    }

    /**
     * sheetType is left as is, so the last type stays set after hiding.
     */
    fun hideBottomSheet() {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    /**
     * The type is set before the show is launched, so the content matches as the sheet animates
     * in; if the sheet is already visible, only its content changes, and calling with no argument
     * clears the type to null.
     */
    fun showSheet(type: MenuSheetType? = null) {
        sheetType.value = type
        coroutineScope.launch {
            if (!bottomSheetState.isVisible) {
                bottomSheetState.show()
            }
        }
    }
}
