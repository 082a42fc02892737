/*
 * Builds a VoucherSearchState once per composition, by default with a new alert holder set to null
 * and the current keyboard controller. The outer remember has no keys, so values passed on later
 * recompositions are ignored and the first ones are kept.
 */
@file:JvmName("VoucherSearchStateKt")

package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

@Composable
fun rememberVoucherSearchState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(value = null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
): VoucherSearchState = remember {
    VoucherSearchState(
        alertState,
        keyboardController,
    )
}
