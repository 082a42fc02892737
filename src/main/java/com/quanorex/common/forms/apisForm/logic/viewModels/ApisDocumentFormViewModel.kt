/*
 * Holds the field models for one travel document section: pickers for type and issuing country, a
 * text field for the number and date fields for expiration and issue.
 */
package com.quanorex.common.forms.apisForm.logic.viewModels

import com.quanorex.core.ui.viewModels.DateFieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

/**
 * Declared open rather than as a data class, so it can be subclassed and gets no generated copy or
 * value equality.
 */
open class ApisDocumentFormViewModel(
    val title: String,
    val type: PickerFieldViewModel,
    val number: TextFieldViewModel,
    val expirationDay: DateFieldViewModel,
    val issueDate: DateFieldViewModel,
    val issuingCountry: PickerFieldViewModel
)
