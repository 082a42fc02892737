/*
 * Field entry for choosing from a list of options. title defaults to the hint, and invalidReason
 * and maxLength stay at the base defaults of null.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId

class FieldPickerEntry<T>(
    id: RequiredFieldId? = null,
    value: String,
    hint: String,
    val title: String = hint,
    val options: List<T>,
    isValid: Boolean,
    val allowsSearch: Boolean = true,
) : FieldEntry(
    id = id,
    value = value,
    hint = hint,
    isValid = isValid
)
