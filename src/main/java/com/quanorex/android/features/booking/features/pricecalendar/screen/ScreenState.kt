/*
 * Gathers the screen's UI handles (context, bottom sheet, coroutine scope, loading flag and error
 * alert) into one holder. Callers show or clear an error alert and open or close the modal sheet
 * through this single object. rememberScreenState creates it once per composition.
 */
package com.quanorex.android.features.booking.features.pricecalendar.screen

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.UiText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

class ScreenState(
    val context: Context,
    val bottomSheetState: SheetState,
    val coroutineScope: CoroutineScope,
    val loading: MutableState<Boolean> = mutableStateOf(false),
    val errorState: MutableState<UiAlertModel?>,
) {
    fun clearError() {
        errorState.value = null
    }

    /**
     * Setting errorState is what makes an alert appear, and a new alert replaces any alert that is
     * still showing.
     */
    fun showError(title: UiText, message: UiText) {
        errorState.value =
            UiAlertModel(
                title = title,
                message = message,
            )
    }

    /**
     * SheetState hide and show are suspending animations, so they are launched in the stored
     * scope. The call returns before the sheet has finished moving.
     */
    fun hideModal() {
        coroutineScope.launch { bottomSheetState.hide() }
    }

    fun showModal() {
        coroutineScope.launch { bottomSheetState.show() }
    }
}

/**
 * remember has no keys, so the first ScreenState is kept even if later calls pass different
 * arguments. The loading flag always starts at false here.
 */
@Composable
fun rememberScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    bottomSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { true }),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }


) = remember { ScreenState(context, bottomSheetState, coroutineScope, errorState = alertState) }
