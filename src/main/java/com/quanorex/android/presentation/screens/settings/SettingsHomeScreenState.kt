/*
 * Creates a ScreenState once and keeps it across recompositions. By default it uses the current
 * Context and a remembered alert state that starts at null. Because remember has no keys, later
 * changes to either argument do not replace the instance.
 */
package com.quanorex.android.presentation.screens.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberScreenState(
    context: Context = LocalContext.current,
    alertState: MutableState<ScreenState.UiAlertModelWithButtons?> = remember {
        mutableStateOf<ScreenState.UiAlertModelWithButtons?>(
            null
        )
    }
) = remember {
    ScreenState(context, alertState)
}
