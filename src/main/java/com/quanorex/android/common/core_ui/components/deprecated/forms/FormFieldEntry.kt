/*
 * A deprecated form text entry that passes all its arguments unchanged to FieldEntry. By default
 * it has no id, is valid, has no length limit and has no invalid reason.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId

@Deprecated(message = "instead use -> FormInputModel")
open class FormFieldEntry(
    id: RequiredFieldId? = null,
    value: String,
    hint: String,
    isValid: Boolean = true,
    maxLength: Int? = null,
    invalidReason: String? = null
) : FieldEntry(
    id = id,
    value = value,
    hint = hint,
    isValid = isValid,
    invalidReason = invalidReason,
    maxLength = maxLength
)
