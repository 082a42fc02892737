/*
 * Gathers the fee screen's UI handles in one object: a bottom sheet, a shared alert state and an
 * analytics sender, built by rememberFeeAviosAndMoneyState. The error methods replace the whole
 * CustomAlertState held in the MutableState, so anything that reads it redraws. The sheet's
 * suspending show and hide calls are launched on the given scope, so callers need no coroutine.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

class FeeAviosAndMoneyState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {
    /**
     * Puts back a default CustomAlertState, which drops any title and message set earlier.
     */
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * Looks up both string resources through the stored context when the method is called.
     */
    fun showErrorState(@StringRes title: Int, @StringRes message: Int) {
        errorState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true,
        )
    }

    fun showErrorState(title: String, message: String) {
        errorState.value = CustomAlertState(
            title = title,
            message = message,
            show = true,
        )
    }

    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    /**
     * Returns at once while the sheet animates in a launched coroutine, so isModalSheetVisible may
     * not be true right after this call.
     */
    fun showModalSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    /**
     * If the scope has been cancelled, this hide is cancelled with it.
     */
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsView() {
        analyticsHelper.sendViewEvent("seleccion oferta")
    }

}

@Composable
fun rememberFeeAviosAndMoneyState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
): FeeAviosAndMoneyState = remember {
    // The remember call has no keys, so the state is built once from the first arguments, and
    // later changes to context, scope or helper are ignored.
    FeeAviosAndMoneyState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        errorState = errorState,
        analyticsHelper = analyticsHelper
    )
}
