/*
 * Holds helpers for the expired-password error screen: an alert state kept in a Compose
 * MutableState, a Context to resolve string resources, and an analytics helper.
 * rememberExpiredPasswordErrorState builds one instance per composition from ambient defaults.
 * Writing errorState.value notifies any composable reading it, so alerts appear or vanish on
 * recomposition.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import com.google.accompanist.systemuicontroller.SystemUiController
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.model.CustomAlertType
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

class ExpiredPasswordErrorState(
    val context: Context,
    val systemUiController: SystemUiController,
    val coroutineScope: CoroutineScope,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface
) {
    /**
     * Replaces the alert with a default-constructed CustomAlertState.
     */
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * Resolves both resource IDs through context.resources when called, then sets show to true.
     * Because type comes first and has a default, a caller who omits type must pass title and
     * message by name.
     */
    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        @StringRes title: Int,
        @StringRes message: Int
    ) {
        errorState.value = CustomAlertState(
            type = type,
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    /**
     * An overload for text that is already resolved. It has the same show = true behavior and
     * ERROR default as the resource version.
     */
    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String
    ) {
        errorState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }

    /**
     * Forwards the event name to the analytics helper with no extra parameters.
     */
    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEventWithOutParams(value)
    }

}

/**
 * remember has no keys, so the instance is created once. Different arguments passed on later
 * recompositions are ignored until this call leaves the composition.
 */
@Composable
fun rememberExpiredPasswordErrorState(
    context: Context = LocalContext.current,
    systemUiController: SystemUiController = rememberSystemUiController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): ExpiredPasswordErrorState = remember {
    ExpiredPasswordErrorState(
        context,
        systemUiController,
        coroutineScope,
        errorState,
        analyticsHelper
    )
}
