/*
 * Bundles the search screen's UI controllers so screen code can drive them through one object: two
 * alert slots held in Compose MutableState, a persistent bottom sheet, a modal bottom sheet and an
 * analytics sender. Alert methods replace the whole state value, so anything reading these
 * MutableState objects sees the new alert on its next recomposition. Sheet methods launch on the
 * supplied coroutine scope because the sheet animations suspend. They return before the animation
 * ends.
 */
package com.quanorex.android.presentation.screens.search

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val sheetState: BottomSheetState,
    val sheetScaffoldState: BottomSheetScaffoldState,
    val modalSheetState: ModalBottomSheetState,
    val errorState: MutableState<CustomAlertState>,
    val confirmationState: MutableState<Pair<CustomAlertState, String>>,
    val analyticsHelper: IBAnalyticsManagerInterface,
) {
    /* -------------------------------------------------------------------------
     * Confirmation state.
     * ------------------------------------------------------------------------*/
    fun resetConfirmationState() {
        // Replaces the pair wholesale with a default-constructed alert and clears the paired value
        // string, rather than mutating the existing pair.
        confirmationState.value = Pair(CustomAlertState(), "")
    }

    fun showConfirmationState(
        type: CustomAlertType? = CustomAlertType.CONFIRMATION,
        title: String, message: String, value: String
    ) {
        CustomAlertState(
            type,
            title,
            message,
        ).also {
            // The caller's value is kept as the pair's second element, next to the alert built
            // from type, title and message, so both change in one state write.
            confirmationState.value = Pair(it, value)
        }
    }

    /* -------------------------------------------------------------------------
     * Alert error state.
     * ------------------------------------------------------------------------*/
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    fun showErrorState(type: CustomAlertType? = CustomAlertType.ERROR, title: String, message: String) {
        CustomAlertState(
            type,
            title,
            message,
        ).also {
            errorState.value = it
        }
    }

    fun showErrorState(@StringRes title: Int, @StringRes message: Int) {
        // Only title and message are passed, so the alert type falls back to CustomAlertState's
        // own default, not the ERROR default of the other overload; the resource ids are resolved
        // to strings at call time.
        CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message)
        ).also {
            errorState.value = it
        }
    }

    fun changeSheetState() {
        coroutineScope.launch {
            // The check runs inside the coroutine, so it reads the sheet state when the coroutine
            // starts; any state other than collapsed, including expanded, leads to a collapse.
            if (sheetState.isCollapsed) {
                sheetState.expand()
            } else {
                sheetState.collapse()
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun isModalSheetVisible(): Boolean {
        return modalSheetState.isVisible
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun showModalSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    /* -------------------------------------------------------------------
     * Analytics
     * -----------------------------------------------------------------*/

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEvent(value)
    }
}
