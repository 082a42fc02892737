package com.quanorex.android.presentation.components.forms.picker

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * The state of the picker.
 */
class PickerState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val focusManager: FocusManager,
    pickerVisibility: MutableState<Boolean>,
) {

    /**
     * Visibility lives in the caller's state, so the caller can also read and change it.
     */
    val pickerVisibility: MutableState<Boolean> = pickerVisibility
    val isPickerVisible: Boolean
        get() = pickerVisibility.value

    fun showPicker() {
        // Focus is cleared first so no field keeps focus behind the dialog.
        focusManager.clearFocus()
        pickerVisibility.value = true
    }

    fun hidePicker() {
        pickerVisibility.value = false
    }

}
