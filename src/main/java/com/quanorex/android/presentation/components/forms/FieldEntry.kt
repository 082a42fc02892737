/*
 * Abstract state of one form field: an optional field id, the text value, a hint of any type, and
 * a validity flag with an optional reason.
 */
package com.quanorex.android.presentation.components.forms

abstract class FieldEntry(
    val id: RequiredFieldId?,
    val value: String,
    val hint: Any,
    val isValid: Boolean = true,
    val invalidReason: String? = null
) {
    /**
     * The JvmName keeps this function from clashing on the JVM with the isValid property getter.
     */
    @JvmName("isValidFunction")
    fun isValid(): Boolean = isValid
}
