package com.quanorex.common.forms.apisForm.logic.viewModels

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Adds fields that are not needed for other document types.
 */
class MandatoryDocumentFormViewModel(
    title: String,
    type: PickerFieldViewModel,
    number: TextFieldViewModel,
    expirationDay: DateFieldViewModel,
    issueDate: DateFieldViewModel,
    issuingCountry: PickerFieldViewModel,
    val birthDate: DateFieldViewModel,
    var residentNumber: TextFieldViewModel
) : ApisDocumentFormViewModel(title, type, number, expirationDay, issueDate, issuingCountry)
