/*
 * Builds a PaymentState inside composition. Each dependency comes from a composition local or a
 * remembered value unless the caller passes its own.
 */
@file:JvmName("PaymentStateKt")

package com.quanorex.android.presentation.screens.payment

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.presentation.components.dialogs.CustomAlertState

import kotlinx.coroutines.CoroutineScope

/**
 * FocusRequester and errorState are remembered so they survive recomposition.
 * skipPartiallyExpanded = false lets the sheet rest half-open.
 */
@Composable
fun rememberPaymentState(
    context: Context = LocalContext.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
): PaymentState {
    // remember has no keys, so the first PaymentState is kept for as long as this call stays in
    // composition. Later arguments, such as a new context or keyboard controller, are ignored
    // until it leaves and re-enters composition.
    return remember {
        PaymentState(
            context = context,
            focusRequester = focusRequester,
            coroutineScope = coroutineScope,
            modalSheetState = modalSheetState,
            errorState = errorState,
            keyboardController = keyboardController,
            analyticsHelper = analyticsHelper
        )
    }
}
