/*
 * Builds a PickerState once per composition and keeps it through recompositions. Each dependency
 * defaults to the ambient Compose value, or to a remembered flag that starts hidden.
 */
@file:JvmName("PickerStateKt")

package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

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

@Composable
fun rememberPickerState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    focusManager: FocusManager = LocalFocusManager.current,
    pickerVisibility: MutableState<Boolean> = remember { mutableStateOf(false) },
): PickerState {
    // This remember has no keys, so the first arguments stay fixed: a different context, scope,
    // focus manager or visibility state passed on a later recomposition is ignored.
    return remember {
        PickerState(
            context = context,
            coroutineScope = coroutineScope,
            focusManager = focusManager,
            pickerVisibility = pickerVisibility
        )
    }
}
