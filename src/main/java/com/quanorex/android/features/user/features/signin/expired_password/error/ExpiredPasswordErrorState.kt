package com.quanorex.android.features.user.features.signin.expired_password.error

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import com.google.accompanist.systemuicontroller.SystemUiController
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.model.CustomAlertType
import kotlinx.coroutines.CoroutineScope

class ExpiredPasswordErrorState(
    val context: Context,
    val systemUiController: SystemUiController,
    val coroutineScope: CoroutineScope,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {
    /**
     * A default CustomAlertState clears the alert, and readers of errorState recompose.
     */
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * type has a default yet comes first, so title and message must be named when type is left
     * out.
     */
    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        @StringRes title: Int,
        @StringRes message: Int
    ) {
        // Strings resolve here through context, so the alert keeps the text read at this moment.
        errorState.value = CustomAlertState(
            type = type,
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            isUsingOverLogin = true
        )
    }

    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String
    ) {
        errorState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            isUsingOverLogin = true
        )
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEventWithOutParams(value)
    }

}
