/*
 * Holds the UI state of the voluntary flight change summary screen: which bottom sheet content is
 * chosen, the modal sheet itself and the alert contents. Showing and hiding the sheet are launched
 * in the given coroutine scope because SheetState's show and hide are suspending calls. The
 * composable factory builds one instance and keeps it for the composition.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.R
import com.quanorex.android.features.mmb.common.CustomAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoluntaryFlightChangeSummaryState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val bottomSheet: MutableState<FlightChangeSummaryBottomSheet>,
    val sheetState: SheetState,
    val alertState:  MutableState<CustomAlertState>,
) {

    /**
     * Read from sheetState, not from bottomSheet, which keeps its last value after the sheet
     * hides.
     */
    val isModalSheetVisible: Boolean
        get() = sheetState.isVisible

    fun showModalSheet(type: FlightChangeSummaryBottomSheet) {
        // The content type is set before the launch so that the sheet opens showing the new
        // content, not the previous one.
        bottomSheet.value = type
        coroutineScope.launch {
            sheetState.show()
        }
    }

    fun hideModalSheet() {
        // Only the sheet is hidden; bottomSheet keeps its value until the next showModalSheet
        // call.
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    fun resetErrorState() {
        // Replaces the alert with a default-constructed CustomAlertState, which drops the previous
        // title and message.
        alertState.value = CustomAlertState()
    }

    fun showError(title: String, message: String) {
        alertState.value = CustomAlertState(
            title = title,
            message = message,
            show = true,
        )
    }

    /**
     * Both resource ids are resolved through context at call time; the title falls back to
     * R.string.alert_title_info when it is left out.
     */
    fun showError(
        @StringRes
        title: Int = R.string.alert_title_info,
        @StringRes
        message: Int,
    ) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true,
        )
    }
}

@Composable
fun rememberVoluntaryFlightChangeSummaryState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    bottomSheet: MutableState<FlightChangeSummaryBottomSheet> = remember {
        // The sheet content starts as GuidelineInfo until showModalSheet picks another type.
        mutableStateOf(FlightChangeSummaryBottomSheet.GuidelineInfo)
    },
    errorState: MutableState<CustomAlertState> = remember {
        mutableStateOf(CustomAlertState())
    },
): VoluntaryFlightChangeSummaryState = remember {
    VoluntaryFlightChangeSummaryState(
        context = context,
        coroutineScope = coroutineScope,
        sheetState = sheetState,
        bottomSheet = bottomSheet,
        alertState = errorState,
    )
}
