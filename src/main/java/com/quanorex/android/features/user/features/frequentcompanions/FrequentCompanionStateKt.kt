/*
 * Creates a FrequentCompanionState and keeps it across recompositions, supplying default states
 * and the current keyboard controller when the caller passes none.
 */
@file:JvmName("FrequentCompanionStateKt")

package com.quanorex.android.features.user.features.frequentcompanions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

/**
 * The outer remember has no keys, so the state object is built on the first composition and then
 * kept. Arguments passed on later recompositions, such as a different keyboard controller, are
 * ignored.
 */
@Composable
fun rememberFrequentCompanionState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    snackBar: MutableState<CustomSnackBarModel> = remember { mutableStateOf(CustomSnackBarModel()) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
): FrequentCompanionState = remember {
    FrequentCompanionState(
        alertState = alertState,
        snackBar = snackBar,
        keyboardController = keyboardController
    )
}
