/*
 * Holds one input model per field of a payment form, each defaulting to an empty model and the two
 * pickers to no selection and no options; changes are made by copying the data class.
 */
package com.quanorex.android.features.payment.screens.nemuru

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

data class NemuruFormInputs(
    val country: FormInputModel.InputCustomPickerModel.Generic = FormInputModel.InputCustomPickerModel.Generic(
        selectedItem = null,
        options = emptyList()
    ),
    val name: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val surname: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val phone: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val prefix: FormInputModel.InputCustomPickerModel.Generic = FormInputModel.InputCustomPickerModel.Generic(
        selectedItem = null,
        options = emptyList()
    ),
    val switch: FormInputModel.InputSwitchModel = FormInputModel.InputSwitchModel(),
    val email: FormInputModel.InputTextModel = FormInputModel.InputTextModel()
) {
    /**
     * Returns six of the seven fields in a fixed order; country is not part of the returned list.
     */
    fun getInputList(): List<FormInputModel> {
        return listOf(name, surname, phone, prefix, switch, email)
    }
}
