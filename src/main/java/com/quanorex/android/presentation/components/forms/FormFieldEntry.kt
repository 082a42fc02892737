/*
 * Open text-field entry with a String hint and an optional length range. It always passes a null
 * field id to FieldEntry.
 */
package com.quanorex.android.presentation.components.forms

import kotlin.ranges.IntRange

open class FormFieldEntry(
    value: String,
    hint: String,
    isValid: Boolean = true,
    val lengthRange: IntRange? = null,
    invalidReason: String? = null
) : FieldEntry(null,value, hint,isValid,invalidReason)
