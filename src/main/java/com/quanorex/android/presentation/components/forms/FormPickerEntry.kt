/*
 * Picker entry on FormEntry, with options, a title defaulting to the hint, and a search flag.
 */
package com.quanorex.android.presentation.components.forms

class FormPickerEntry<T>(
    value: String,
    hint: String,
    val title: String = hint,
    val options: List<T>,
    isValid: Boolean,
    val allowsSearch: Boolean = true,
):FormEntry(value, hint, isValid)
