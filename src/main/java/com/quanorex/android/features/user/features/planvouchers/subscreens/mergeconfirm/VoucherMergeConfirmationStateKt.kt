/*
 * Creates and remembers the screen state for Compose; JvmName sets the generated Java class name.
 */
@file:JvmName("VoucherMergeConfirmationStateKt")

package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

@Composable
fun rememberVoucherMergeConfirmationState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
): VoucherMergeConfirmationState = remember {
    VoucherMergeConfirmationState(alertState)
}
