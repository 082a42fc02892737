/*
 * Date entry built on FieldEntry, with an optional field id and an Int hint.
 */
package com.quanorex.android.presentation.components.forms

import java.time.LocalDate

class FormDateEntryItem(
    id: RequiredFieldId? = null,
    value: String,
    hint: Int,
    val date: LocalDate?,
    val minDate: LocalDate = LocalDate.now().minusYears(100),
    val maxDate: LocalDate = LocalDate.now().plusYears(100),
    val showDay: Boolean = true,
    isValid: Boolean
) : FieldEntry(id, value, hint,isValid)
