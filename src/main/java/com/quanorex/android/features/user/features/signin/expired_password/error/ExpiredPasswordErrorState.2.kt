package com.quanorex.android.features.user.features.signin.expired_password.error

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the state holder once per composition. The outer remember has no keys, so later changes
 * to any argument do not replace the instance.
 */
@Composable
fun rememberExpiredPasswordErrorState(
    context: Context = LocalContext.current,
    systemUiController: SystemUiController = rememberSystemUiController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): ExpiredPasswordErrorState = remember {
    // Default arguments are evaluated on every recomposition, but only their first values reach
    // this object.
    ExpiredPasswordErrorState(
        context,
        systemUiController,
        coroutineScope,
        errorState,
        analyticsHelper
    )
}
