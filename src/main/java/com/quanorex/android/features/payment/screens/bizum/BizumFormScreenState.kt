/*
 * Bundles UI-side screen state: a bottom sheet driven through a coroutine scope, and an alert slot
 * with optional buttons. The composable factory keeps one instance across recompositions.
 */
package com.quanorex.android.features.payment.screens.bizum

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

class BizumFormScreenState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val errorState: MutableState<UiAlertModel?>,
    val buttonModel: MutableState<UiAlertButtonsModel?> = mutableStateOf(null)
) {
    fun showModalSheet() {
        // show() suspends until the sheet animation ends, so it is launched in the scope rather
        // than called directly.
        coroutineScope.launch {
            sheetState.show()
        }
    }

    fun hideModalSheet() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    fun clearError() {
        errorState.value = null
        buttonModel.value = null
    }

    /**
     * Omitting the buttons resets buttonModel to null instead of keeping earlier buttons.
     */
    fun showError(
        uiAlertModel: UiAlertModel,
        uiAlertButtonsModel: UiAlertButtonsModel? = null
    ) {
        errorState.value = uiAlertModel
        buttonModel.value = uiAlertButtonsModel
    }
}

/**
 * The default sheet state skips the partially expanded stage, so show() opens it fully.
 */
@Composable
fun rememberBizumScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ),
    alertState: MutableState<UiAlertModel?> = remember {
        mutableStateOf(null)
    }
) = remember {
    // remember has no keys, so the first instance is kept and later context, scope, sheet or alert
    // arguments are ignored.
    BizumFormScreenState(context, coroutineScope, sheetState, alertState)
}
