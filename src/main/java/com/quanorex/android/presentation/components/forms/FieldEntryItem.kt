/*
 * Open text-field entry whose hint must be an Int.
 */
package com.quanorex.android.presentation.components.forms

import kotlin.ranges.IntRange

/**
 * Adds an optional allowed length range. The Int hint is what lets the copy extension cast hint
 * back to Int.
 */
open class FieldEntryItem(
    id: RequiredFieldId? = null,
    value: String,
    hint: Int,
    isValid: Boolean = true,
    val lengthRange: IntRange? = null,
    invalidReason: String? = null
) : FieldEntry(id, value, hint,isValid,invalidReason)
