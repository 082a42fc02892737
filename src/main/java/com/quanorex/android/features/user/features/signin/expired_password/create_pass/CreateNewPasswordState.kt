/*
 * Holds the helpers for the create-new-password flow: a context for resolving strings, a coroutine
 * scope, a MutableState of CustomAlertState and an analytics sender. The show and reset methods
 * replace errorState's value, so composables reading it recompose. rememberCreateNewPasswordState
 * keeps one instance per composition.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.model.CustomAlertType

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

class CreateNewPasswordState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val errorState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface,
) {

    /**
     * Restores the same default CustomAlertState that the remember default starts from.
     */
    fun resetErrorState() {
        errorState.value = CustomAlertState()
    }

    /**
     * Sets show to true together with the texts. The type defaults to ERROR.
     */
    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String,
    ) {
        errorState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }


    /**
     * Like the String overload, but both ids are first resolved through context.resources.
     */
    fun showErrorState(
        type: CustomAlertType = CustomAlertType.ERROR,
        @StringRes title: Int,
        @StringRes message: Int,
    ) {
        errorState.value = CustomAlertState(
            type = type,
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    fun sendAnalyticsEvent(value: String) {
        analyticsHelper.sendEventWithOutParams(value)
    }
}

/**
 * The outer remember has no keys, so the first instance is kept across recompositions even if
 * later calls pass other arguments.
 */
@Composable
fun rememberCreateNewPasswordState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
) = remember { CreateNewPasswordState(context, coroutineScope, errorState, analyticsHelper) }
