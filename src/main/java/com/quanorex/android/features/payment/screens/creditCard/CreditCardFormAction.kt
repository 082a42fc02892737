/*
 * Defines the sealed set of events the credit-card payment form can emit, so an exhaustive when
 * over them handles every case.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.quanorex.android.common.core_ui.components.forms.FormInputModel

sealed interface CreditCardFormAction {
    data object Pay : CreditCardFormAction
    /**
     * Both payload fields default to null, so a 3DS result may carry data, an error or neither,
     * while actionType is always required.
     */
    data class Finish3DSInteraction(val actionComponentData: ActionComponentData? = null, val componentError: ComponentError? = null, val actionType: String): CreditCardFormAction
    data class GoToTerms(val url: String): CreditCardFormAction

    data class DccOptionSelected(val id: DCCOptions.DCCOptionType): CreditCardFormAction

    data class OnFormChange(val value: FormInputModel): CreditCardFormAction
    data class OnProfileCardSelected(val id: String?): CreditCardFormAction
    /**
     * Pairs an input change with the id of the profile card it edits.
     */
    data class OnProfileCardValueChange(val value: FormInputModel, val id: String): CreditCardFormAction
}
