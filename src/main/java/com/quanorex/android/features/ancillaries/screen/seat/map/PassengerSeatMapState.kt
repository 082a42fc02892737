/*
 * Gathers what the passenger seat map screen needs to drive its bottom sheet, error alert and
 * analytics into one holder. Callers choose a sheet type and show or hide the sheet through it,
 * and set or clear the alert model. Sheet motion runs in the held coroutine scope, so none of
 * these methods suspend.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PassengerSeatMapState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val errorState: MutableState<UiAlertModel?>,
    val analyticsHelper: IBAnalyticsManagerInterface,
    val modalSheetType: MutableState<SeatMapBottomSheetSelection>,
    val actionOnHide: MutableState<Boolean> = mutableStateOf(false)
) {
    fun resetErrorState() {
        errorState.value = null
    }

    fun showErrorState(model: UiAlertModel) {
        errorState.value = model
    }

    fun isModalSheetVisible(): Boolean {
        return modalSheetState.isVisible
    }

    /**
     * The type is set before show() runs in the same coroutine, so the sheet opens with the chosen
     * content.
     */
    fun showModalSheet(type: SeatMapBottomSheetSelection) {
        coroutineScope.launch {
            modalSheetType.value = type
            modalSheetState.show()
        }
    }

    /**
     * hide() suspends until the sheet animation ends, so it is launched here to let non-suspending
     * callers close the sheet.
     */
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEvent(value)
    }
}
