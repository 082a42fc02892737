/*
 * Base holder for a form field's id, text, hint, validity, error text and length cap.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms

import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId

@Deprecated(
    """instead use -> FormInputModel""",
)
abstract class FieldEntry(
    val id: RequiredFieldId?,
    val value: String,
    val hint: Any,
    val isValid: Boolean = true,
    val invalidReason: String? = null,
    val maxLength: Int? = null,
) {
    /**
     * JvmName gives this function a different JVM name from the isValid property getter, which
     * would otherwise clash with it.
     */
    @JvmName("isValidFunction")
    fun isValid(): Boolean = isValid
}
