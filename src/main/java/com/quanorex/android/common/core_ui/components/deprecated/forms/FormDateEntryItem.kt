/*
 * Date field like FormDateEntry but built on FieldEntry, so it carries an optional id and an Int
 * hint. Its date bounds default to 100 years either side of the day of construction.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import java.time.LocalDate

class FormDateEntryItem(
    id: RequiredFieldId? = null,
    value: String,
    hint: Int,
    val date: LocalDate?,
    val minDate: LocalDate = LocalDate.now().minusYears(100),
    val maxDate: LocalDate = LocalDate.now().plusYears(100),
    val showDay: Boolean = true,
    isValid: Boolean,
) : FieldEntry(
    id = id,
    value = value,
    hint = hint,
    isValid = isValid
)
