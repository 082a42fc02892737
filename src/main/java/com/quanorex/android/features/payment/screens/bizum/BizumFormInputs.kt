/*
 * Holds the form's five input models as one immutable value, each with an empty default, so
 * updates are made by copying.
 */
package com.quanorex.android.features.payment.screens.bizum

import com.quanorex.android.common.core_ui.components.forms.FormInputModel

/**
 * The prefix picker starts with no selected item and an empty option list until a copy supplies
 * them.
 */
data class BizumFormInputs(
    val name: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val surname: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val phone: FormInputModel.InputTextModel = FormInputModel.InputTextModel(),
    val prefix: FormInputModel.InputCustomPickerModel.Generic = FormInputModel.InputCustomPickerModel.Generic(
        selectedItem = null,
        options = emptyList()
    ),
    val switch: FormInputModel.InputSwitchModel = FormInputModel.InputSwitchModel()
) {
    /**
     * Rebuilt on every access in the fixed order name, surname, phone, prefix, switch, so it
     * always reflects this copy's fields.
     */
    val inputList: List<FormInputModel>
        get() = listOf(name, surname, phone, prefix, switch)
}
