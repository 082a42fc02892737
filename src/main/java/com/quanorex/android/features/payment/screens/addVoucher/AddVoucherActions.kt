/*
 * Lists the two voucher-screen actions: editing the input, which carries the updated model, and
 * sending the voucher.
 */
package com.quanorex.android.features.payment.screens.addVoucher

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface AddVoucherActions {
    data class OnEditVoucher(val input: FormInputModel.InputTextModel) : AddVoucherActions
    data object OnSendVoucher : AddVoucherActions
}
