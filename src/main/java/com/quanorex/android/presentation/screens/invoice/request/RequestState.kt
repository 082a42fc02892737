/*
 * Bundles the screen's context, coroutine scope, alert state and analytics helper. Its methods
 * only replace alertState.value with a new CustomAlertState, which lets Compose readers of that
 * state show or hide the alert.
 */
package com.quanorex.android.presentation.screens.invoice.request

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import kotlinx.coroutines.CoroutineScope

class RequestState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {
    /**
     * Resets the alert to a default CustomAlertState.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String
    ) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }

    /**
     * Resolves both resource ids through context.resources. It does not pass a type, so the type
     * keeps whatever CustomAlertState defaults to, unlike the other overload, which defaults to
     * ERROR.
     */
    fun showError(title: Int, message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }
}
