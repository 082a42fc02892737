/*
 * Registers an always-enabled back callback on the given dispatcher while this composable is in
 * composition, forwarding each back press to the latest onBackPressed.
 */
package com.quanorex.android.common.core_ui.utils.helpers.presentation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue

/**
 * Deprecated: El componente [BackHandler] de Jetpack compose ya hace esto
 * */
@Deprecated("Ya no es necesario -> Usar el nativo de Jetpack compose BackHandler{}")
@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit,
) {
    // Lets the single remembered callback call the newest lambda after recomposition without being
    // registered again.
    val currentOnBackPressed by androidx.compose.runtime.rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher, so a new dispatcher removes the callback and adds it again. A null
    // dispatcher registers nothing.
    DisposableEffect(key1 = backPressedDispatcher) {
        backPressedDispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
