/*
 * Keeps a picker's visibility in a caller-supplied MutableState, next to the context, scope and
 * focus manager it was built with.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import kotlinx.coroutines.CoroutineScope

class PickerState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val focusManager: FocusManager,
    val pickerVisibility: MutableState<Boolean>,
) {
    val isPickerVisible: Boolean
        get() = pickerVisibility.value

    fun showPicker() {
        // Focus is dropped before the flag flips, so no field stays focused beneath the picker.
        focusManager.clearFocus()
        pickerVisibility.value = true
    }

    fun hidePicker() {
        pickerVisibility.value = false
    }
}
