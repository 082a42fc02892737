/*
 * Actions the Nemuru form sends: an input change carrying its FormInputModel, pay, finalize
 * payment, and return from an error.
 */
package com.quanorex.android.features.payment.screens.nemuru

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface NemuruFormAction {
    data class FormChange(val value: FormInputModel) : NemuruFormAction
    data object Pay : NemuruFormAction
    data object FinalizePayment : NemuruFormAction
    data class ReturnFromError(val error: String) : NemuruFormAction
}
