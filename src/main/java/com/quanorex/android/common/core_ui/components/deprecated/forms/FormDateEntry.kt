/*
 * Date field built on FormEntry, with no id. minDate and maxDate default to 100 years before and
 * after the day the object is built.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import java.time.LocalDate

class FormDateEntry(
    value: String,
    hint: String,
    val date: LocalDate?,
    val minDate: LocalDate = LocalDate.now().minusYears(100),
    val maxDate: LocalDate = LocalDate.now().plusYears(100),
    val showDay: Boolean = true,
    isValid: Boolean,
) : FormEntry(
    value = value,
    hint = hint,
    isValid = isValid
)
