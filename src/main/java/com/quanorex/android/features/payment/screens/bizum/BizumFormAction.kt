/*
 * Form actions: an input change carrying the updated model, a request to pay, and a request to
 * finalize payment.
 */
package com.quanorex.android.features.payment.screens.bizum

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface BizumFormAction {
    data class FormChange(val value: FormInputModel): BizumFormAction
    data object Pay: BizumFormAction
    data object FinalizePayment : BizumFormAction
}
