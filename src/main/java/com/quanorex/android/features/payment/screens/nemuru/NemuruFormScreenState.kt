/*
 * Holds the Compose objects a form screen uses to drive a modal bottom sheet and an error alert,
 * plus a composable that remembers one instance. Showing and hiding the sheet suspend, so both are
 * launched on the stored coroutine scope rather than called directly. The alert model and its
 * button model are two separate mutable states that are always set or cleared together.
 */
package com.quanorex.android.features.payment.screens.nemuru

import android.content.Context

import androidx.compose.material3.ExperimentalMaterial3Api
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

@OptIn(ExperimentalMaterial3Api::class)
class NemuruFormScreenState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val errorState: MutableState<UiAlertModel?>,
    val buttonModel: MutableState<UiAlertButtonsModel?> = mutableStateOf(null)
) {
    fun showModalSheet() {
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
     * Buttons default to null, so passing only an alert model also clears any buttons left from an
     * earlier error.
     */
    fun showError(uiAlertModel: UiAlertModel, uiAlertButtonsModel: UiAlertButtonsModel? = null) {
        errorState.value = uiAlertModel
        buttonModel.value = uiAlertButtonsModel
    }
}

@Composable
fun rememberNemuruScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }
): NemuruFormScreenState =
    remember {
        // Built once per composition: arguments that change on later recompositions do not replace
        // this instance, and buttonModel gets its own fresh null state.
        NemuruFormScreenState(
            context,
            coroutineScope,
            sheetState,
            alertState
        )
    }
