/*
 * Models the credit card form's state as an immutable data class. It holds one text or switch
 * model per field, each with a default so an empty form needs no arguments. It also holds
 * requiresCvv (true by default), creditCardBinLoading and an optional creditCardType, and
 * inputList gathers some of the fields into one list.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputSwitchModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel

data class CreditCardFormInputs(
    val name: InputTextModel = InputTextModel(),
    val surname: InputTextModel = InputTextModel(),
    val creditCardNumber: InputTextModel = InputTextModel(),
    val expirationDate: InputTextModel = InputTextModel(),
    val cvv: InputTextModel = InputTextModel(),
    val saveCardDescription: InputTextModel = InputTextModel(),
    val enableSaveCard: InputSwitchModel = InputSwitchModel(id = "ENABLE_SAVE_CARD"),
    val terms: InputSwitchModel = InputSwitchModel(),
    val requiresCvv: Boolean = true,
    val creditCardBinLoading: Boolean = false,
    val creditCardType: String? = null
) {
    /**
     * This is a getter, so the list is rebuilt on each read; saveCardDescription and
     * enableSaveCard are not in it.
     */
    val inputList: List<FormInputModel>
        get() = listOf(
            name,
            surname,
            creditCardNumber,
            expirationDate,
            cvv,
            terms
        )
}
