/*
 * Holds the handles the payment screen needs: context, focus, coroutine scope, bottom sheet, alert
 * state, analytics and keyboard. It wraps them in small commands that the screen calls. Alerts are
 * shown and cleared by replacing the value of the shared errorState, so any composable reading it
 * recomposes. Showing and hiding the sheet run as coroutines on the supplied scope because the
 * SheetState animations suspend.
 */
package com.quanorex.android.presentation.screens.payment

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.CommunityNumberFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentState(
    val context: Context,
    val focusRequester: FocusRequester,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface,
    val keyboardController: SoftwareKeyboardController?
) {

    /**
     * Picks which content the modal sheet displays; LargeFamilyNumberInfo carries the number
     * format that its content needs.
     */
    sealed class PassengerModalSheet {
        data object PriceBreakDown: PassengerModalSheet()
        data object FlightInfo: PassengerModalSheet()
        data class LargeFamilyNumberInfo(val communityNumberFormat: CommunityNumberFormat) :
            PassengerModalSheet()

        data object PartnerSelection: PassengerModalSheet()
    }

    fun resetErrorState() {
        // Clearing works by swapping in a default-constructed CustomAlertState rather than
        // changing fields of the current one.
        errorState.value = CustomAlertState()
    }

    fun showErrorState(type: CustomAlertType? = CustomAlertType.ERROR, title: String, message: String) {
        errorState.value = CustomAlertState(type = type, title = title, message = message , show = true)
    }

    /**
     * This overload takes string resource ids and resolves them through the context; the alert
     * type falls back to the CustomAlertState default.
     */
    fun showErrorState(title: Int, message: Int) {
        errorState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    fun isModalSheetVisible(): Boolean {
        return modalSheetState.isVisible
    }

    fun showModalSheet() {
        coroutineScope.launch {
            // The safe call skips the keyboard step when no controller is available; the keyboard
            // is hidden before the sheet starts animating.
            keyboardController?.hide()
            // show() suspends until the animation ends, so it must run inside the launched
            // coroutine.
            modalSheetState.show()
        }
    }

    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsEvent(
        value: String
    ) {
        analyticsHelper.sendEventWithOutParams(value)
    }

    fun sendRedemptionView() {
        // Sends a fixed view-event name regardless of screen state.
        analyticsHelper.sendViewEvent("pasajeros logado")
    }
    fun requestFocus() = focusRequester.requestFocus()
}
