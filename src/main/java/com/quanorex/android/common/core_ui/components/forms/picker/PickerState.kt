/*
 * Wraps a picker dialog's visibility in a MutableState, so composables that read isDialogVisible
 * recompose whenever showDialog or hideDialog changes it.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class PickerState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val focusManager: FocusManager,
    val pickerVisibility: MutableState<Boolean>
){
    val isDialogVisible: Boolean get() = pickerVisibility.value

    fun showDialog() {
        // Focus is cleared first so no input field stays focused while the dialog is shown.
        focusManager.clearFocus()
        pickerVisibility.value = true
    }

    fun hideDialog() {
        pickerVisibility.value = false
    }
}
