/*
 * Picker entry with a typed option list and a String hint.
 */
package com.quanorex.android.presentation.components.forms

/**
 * The title defaults to the hint, and search is allowed unless turned off.
 */
class FieldPickerEntry<T>(
    id: RequiredFieldId? = null,
    value: String,
    hint: String,
    val title: String = hint,
    val options: List<T>,
    isValid: Boolean,
    val allowsSearch: Boolean = true,
):FieldEntry(id ,value, hint, isValid)
