/*
 * Holds the screen's alert as Compose state; showError and hideError set and clear one
 * MutableState, so composables reading it recompose.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

import androidx.compose.runtime.MutableState
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

class VoucherMergeConfirmationState(
    val alertState: MutableState<UiAlertModel?>
){
    fun showError(model: UiAlertModel) {
        alertState.value = model
    }

    fun hideError() {
        alertState.value = null
    }
}
