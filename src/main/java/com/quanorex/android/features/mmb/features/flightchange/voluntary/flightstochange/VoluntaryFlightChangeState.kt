/*
 * Holds the UI state of the voluntary flight change screen: which bottom sheet is shown, whether
 * it is visible, and the error alert. The sheet state is animated in the given coroutine scope,
 * while the sheet type and alert are plain Compose state.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.R
import com.quanorex.android.features.mmb.common.CustomAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoluntaryFlightChangeState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val bottomSheet: MutableState<FlightChangeBottomSheet>,
    val alertState: MutableState<CustomAlertState>
) {
    val isModalSheetVisible: Boolean
        get() = sheetState.isVisible

    fun showModalSheet(type: FlightChangeBottomSheet) {
        // The type is set before the show animation starts, so the sheet opens with the right
        // content.
        bottomSheet.value = type
        coroutineScope.launch { sheetState.show() }
    }

    fun hideModalSheet() {
        // Only hides the sheet; the last type stays in bottomSheet.
        coroutineScope.launch { sheetState.hide() }
    }

    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    fun showError(title: String, message: String) {
        alertState.value = CustomAlertState(
            title = title,
            message = message,
            show = true
        )
    }

    /**
     * Because title has a default and message does not, a call with one resource id must pass it
     * as message by name.
     */
    fun showError(
        @StringRes title: Int = R.string.alert_title_info,
        @StringRes message: Int
    ) {
        val contextResource = context.resources
        showError(
            title = contextResource.getString(title),
            message = contextResource.getString(message)
        )
    }
}
