/*
 * Groups the title and field view models of a visa document form; as a data class, two instances
 * are equal when all seven properties are equal.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

data class VisaDocumentFormViewModel(
    val title: String,
    val number: TextFieldViewModel,
    val expirationDay: DateFieldViewModel,
    val issueDate: DateFieldViewModel,
    val issuingCountry: PickerFieldViewModel,
    val residentNumber: TextFieldViewModel,
    val birthDate: DateFieldViewModel
)
