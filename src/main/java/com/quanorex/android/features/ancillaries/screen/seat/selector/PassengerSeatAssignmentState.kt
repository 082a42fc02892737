/*
 * Holds the handles a seat selector screen shares: an Android context, a coroutine scope, a bottom
 * sheet state, an alert state and an analytics sender. The error methods replace the whole alert
 * value, so the last call wins and reset restores a default CustomAlertState. The sheet methods
 * start suspend work in the scope and return at once.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.model.CustomAlertType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PassengerSeatAssignmentState @OptIn(ExperimentalMaterial3Api::class) constructor(val context: Context, val coroutineScope: CoroutineScope, val modalSheetState: SheetState, val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface) {

    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * The type defaults to ERROR but is nullable, so a caller passing null explicitly stores a
     * null type.
     */
    fun showErrorState(type: CustomAlertType? = CustomAlertType.ERROR, title: String, message: String) {
        errorState.value = CustomAlertState(type, title, message, show = true)
    }

    /**
     * This overload looks up both resource ids through the context and leaves the alert type at
     * CustomAlertState's own default.
     */
    fun showErrorState(@StringRes title: Int, @StringRes message: Int) {
        errorState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    /**
     * Reads the sheet state as it is now and does not wait for any show or hide already launched.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun isModalSheetVisible(): Boolean = modalSheetState.isVisible

    @OptIn(ExperimentalMaterial3Api::class)
    fun showModalSheet() {
        // SheetState.show suspends, so it runs in the scope and is cancelled if that scope ends.
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEvent(value)
    }
}
