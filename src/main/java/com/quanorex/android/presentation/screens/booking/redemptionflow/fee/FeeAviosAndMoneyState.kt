package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeeAviosAndMoneyState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    fun showErrorState(@StringRes title: Int, @StringRes message: Int) {
        // Resource ids are resolved to text here, so the alert holds plain strings.
        errorState.value = CustomAlertState(
            title = context.resources.getString(title),
            description = context.resources.getString(message),
            showState = true,
        )
    }

    fun showErrorState(title: String, message: String) {
        errorState.value = CustomAlertState(
            title = title,
            description = message,
            showState = true,
        )
    }

    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    fun showModalSheet() {
        // show() suspends while the sheet animates, so it runs in coroutineScope; this returns
        // before the sheet is visible.
        coroutineScope.launch {
            modalSheetState.show()
        }
    }

    fun hideModalSheet() {
        // hide() also suspends; isModalSheetVisible may stay true until the animation ends.
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun sendAnalyticsView() {
        analyticsHelper.sendViewEvent("seleccion oferta")
    }

}
