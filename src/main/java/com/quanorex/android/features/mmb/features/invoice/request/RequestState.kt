/*
 * Holds what a request screen needs and drives its alert through one shared
 * MutableState<CustomAlertState>. Each method replaces the whole value, so Compose code that reads
 * alertState recomposes with the new alert.
 */
package com.quanorex.android.features.mmb.features.invoice.request

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.features.mmb.common.CustomAlertState
import com.quanorex.android.features.mmb.common.CustomAlertType
import kotlinx.coroutines.CoroutineScope

class RequestState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val alertState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {
    /**
     * Restores the default CustomAlertState, which drops the type, title, message and show flag
     * set by showError.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    /**
     * Takes ready-made strings. type comes first and has a default, so a call that leaves it out
     * must pass title and message by name.
     */
    fun showError(type: CustomAlertType = CustomAlertType.ERROR, title: String, message: String) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true,
        )
    }

    /**
     * Resolves both ids through context.resources.getString, so they must be string resource ids.
     * type is not passed, so it takes CustomAlertState's default.
     */
    fun showError(title: Int, message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true,
        )
    }
}
