/*
 * Builds a SecurityOtpState that survives recomposition. By default it uses the composition's
 * LocalContext, a coroutine scope tied to the composition, and newly remembered snackbar and alert
 * states.
 */
@file:JvmName("SecurityOtpStateKt")

package com.quanorex.android.presentation.screens.securityotp

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSecurityOtpState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackBar: MutableState<CustomSnackBarModel> = remember {
        mutableStateOf(CustomSnackBarModel())
    },
    uiAlertState: MutableState<UiAlertModel> = remember {
        mutableStateOf(UiAlertModel())
    }
): SecurityOtpState = remember {
    SecurityOtpState(
        context,
        coroutineScope,
        snackBar,
        uiAlertState
    )
}
