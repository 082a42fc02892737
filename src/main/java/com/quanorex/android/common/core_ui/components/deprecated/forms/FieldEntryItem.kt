/*
 * Concrete FieldEntry whose hint is an Int. It lists maxLength before invalidReason in its own
 * parameters but forwards both to the base in the base's order.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId

@Deprecated(
    """instead use -> FormInputModel""",
)
open class FieldEntryItem(
    id: RequiredFieldId? = null,
    value: String,
    hint: Int,
    isValid: Boolean = true,
    maxLength: Int? = null,
    invalidReason: String? =null,
) : FieldEntry(id, value, hint, isValid, invalidReason, maxLength) {
}
