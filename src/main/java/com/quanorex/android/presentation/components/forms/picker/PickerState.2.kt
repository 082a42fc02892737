package com.quanorex.android.presentation.components.forms.picker

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * remember has no keys, so PickerState is built once per composition; later changes to these
 * arguments do not reach the existing instance.
 */
@Composable
fun rememberPickerState(
    context: Context = LocalContext.current,
    scope: CoroutineScope = rememberCoroutineScope(),
    manager: FocusManager = LocalFocusManager.current,
    state: MutableState<Boolean> = remember { mutableStateOf(false) }
) = remember { PickerState(context, scope, manager, state) }
