/*
 * Abstract base for entries with no field id: a value, a hint and a validity flag.
 */
package com.quanorex.android.presentation.components.forms

abstract class FormEntry(
    val value: String,
    val hint: Any,
    val isValid: Boolean = true,
) {
    /**
     * The JvmName avoids a JVM signature clash with the isValid property getter.
     */
    @JvmName("isValidFunction")
    fun isValid(): Boolean = isValid
}
