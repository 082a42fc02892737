/*
 * Creates a PickerState during composition. By default it takes the context and focus manager from
 * the composition, uses a composition-bound coroutine scope, and starts with a visibility flag set
 * to false so the dialog begins hidden.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * The outer remember has no keys, so the PickerState built on first composition is kept even if
 * later recompositions pass different arguments.
 */
@Composable
fun rememberPickerState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    focusManager: FocusManager = LocalFocusManager.current,
    pickerVisibility: MutableState<Boolean> = remember { mutableStateOf(false) }
) = remember { PickerState(context, coroutineScope, focusManager, pickerVisibility) }
