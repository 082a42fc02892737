/*
 * Date entry built on FormEntry, so it carries no field id.
 */
package com.quanorex.android.presentation.components.forms

import java.time.LocalDate

class FormDateEntry(
    value: String,
    hint: String,
    val date: LocalDate?,
    val minDate: LocalDate = LocalDate.now().minusYears(100),
    val maxDate: LocalDate = LocalDate.now().plusYears(100),
    val showDay: Boolean = true,
    isValid: Boolean
) : FormEntry(value, hint, isValid)
