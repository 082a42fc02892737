/*
 * Groups the UI handles for the scanned-document screen into one holder: a modal bottom sheet, a
 * snackbar model with its visibility flag, and an alert dialog state. The sheet methods launch
 * coroutines in the supplied scope because showing and hiding the sheet suspend while it animates.
 * The snackbar and alert methods write to MutableState values, so composables reading them
 * recompose. rememberDocScannedInfoState builds the holder once and keeps it across
 * recompositions.
 */
package com.quanorex.android.presentation.screens.shared.apis.documentscanned

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext

class DocScannedInfoState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val snackBar: MutableState<CustomSnackBarModel>,
    var showSnackBar: MutableState<Boolean>,
    val alertState: MutableState<CustomAlertState>
) {
    /**
     * Returns at once, because the sheet opens inside a launched coroutine. The visibility check
     * skips show when the sheet is already up.
     */
    fun showSheet() {
        coroutineScope.launch {
            if (!sheetState.isVisible) {
                sheetState.show()
            }
        }
    }

    /**
     * Unlike showSheet, this launches hide without a visibility check.
     */
    fun hideSheet() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    /**
     * The duration defaults to SHORT, and the model it builds always has show = true.
     */
    fun showSnackBar(
        type: CustomSnackBarType,
        duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
        messagesToShow: List<UiText>,
    ) {
        snackBar.value = CustomSnackBarModel(
            type = type,
            duration = duration,
            messagesToShow = messagesToShow,
            show = true,
        )
        // The model is written before the flag, so the new content is already in place when the
        // flag turns true.
        showSnackBar.value = true
    }

    /**
     * This clears only the flag, so snackBar keeps its last model, including show = true.
     */
    fun hideSnackBar() {
        showSnackBar.value = false
    }

    fun resetErrorState() {
        // Replaces the alert with a default-built CustomAlertState, discarding the previous title
        // and message.
        alertState.value = CustomAlertState()
    }

    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String,
    ) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true,
        )
    }
}

/**
 * The outer remember has no keys, so the holder is built once per call site and ignores later
 * argument changes. Each default MutableState is remembered separately so it survives
 * recomposition.
 */
@Composable
fun rememberDocScannedInfoState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    showSnackBar: MutableState<Boolean> = remember { mutableStateOf(false) },
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) }
) = remember {
    DocScannedInfoState(context, coroutineScope, sheetState, snackBar, showSnackBar, alertState)
}
