/*
 * Holds the picker's visibility flag along with the context, coroutine scope and focus manager
 * that a picker field uses. rememberPickerState builds one instance per composition. Showing the
 * picker clears focus first and then sets the flag, while hiding only resets it. isPickerVisible
 * reads the same MutableState, so composables reading it recompose when the flag changes.
 */
package com.quanorex.android.presentation.components.forms.picker

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager

/**
 * The state of the picker.
 */
class PickerState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val focusManager: FocusManager,
    pickerVisibility: MutableState<Boolean>,
) {

    val pickerVisibility: MutableState<Boolean> = pickerVisibility
    val isPickerVisible: Boolean
        get() = pickerVisibility.value

    fun showPicker() {
        // Clearing focus first means no text field stays focused behind the dialog.
        focusManager.clearFocus()
        pickerVisibility.value = true
    }

    fun hidePicker() {
        pickerVisibility.value = false
    }

}

/**
 * The remember call has no keys, so later recompositions keep the first arguments even if new ones
 * are passed.
 */
@Composable
fun rememberPickerState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    manager: FocusManager = LocalFocusManager.current,
    state: MutableState<Boolean> = remember { mutableStateOf(false) }
) = remember { PickerState(context, scope, manager, state) }
