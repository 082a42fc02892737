/*
 * Builds a UserCardListState during composition and keeps it across recompositions; callers may
 * pass their own alert, keyboard or snackbar holders, otherwise remembered defaults are used.
 */
@file:JvmName("UserCardListStateKt")

package com.quanorex.android.features.user.features.paymentcards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel

@Composable
fun rememberUserCardListState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(value = null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    snackBar: MutableState<CustomSnackBarModel> = remember {
        // The snackbar starts as the same default model that hideSnackBar resets to.
        mutableStateOf(value = CustomSnackBarModel())
    }
): UserCardListState {
    // This remember call has no keys, so later argument changes, such as a new keyboard
    // controller, are ignored and the first instance is kept.
    return remember { UserCardListState(alertState, keyboardController, snackBar) }
}
