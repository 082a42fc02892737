/*
 * Builds an UpsertCompanionState during composition. By default it uses a fresh alert state that
 * starts as null and the keyboard controller from the current composition local.
 */
@file:JvmName("UpsertCompanionStateKt")

package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel

@Composable
public fun rememberUpsertCompanionState(
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
): UpsertCompanionState =
    remember {
        // The outer remember has no keys, so the instance is created once per call site. Different
        // alertState or keyboardController arguments on later recompositions are ignored until it
        // leaves composition.
        UpsertCompanionState(
            alertState = alertState,
            keyboardController = keyboardController,
        )
    }
