package com.quanorex.android.features.user.features.signin.expired_password.create_pass

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.model.CustomAlertState
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * remember has no keys, so the state object is built once per composition and keeps the first
 * context, scope, error state and analytics helper, even if callers later pass different ones.
 */
@Composable
fun rememberCreateNewPasswordState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
) = remember { CreateNewPasswordState(context, coroutineScope, errorState, analyticsHelper) }
