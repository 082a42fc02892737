/*
 * Builds and remembers an UpgradingState for a composable, filling any dependency the caller omits
 * with a Compose default.
 */
@file:JvmName("UpgradingStateKt")

package com.quanorex.android.presentation.screens.checkin.upgrading

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * remember has no keys, so the first instance is kept across recompositions, and arguments passed
 * on later recompositions, such as a new context or sheetState, are not picked up. The default
 * sheet skips the partially expanded state, so show() opens it fully.
 */
@Composable
fun rememberUpgradingSate(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    bottomSheet: MutableState<UpgradingBottomSheet?> = remember { mutableStateOf(null) },
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }
) = remember { UpgradingState(context, coroutineScope, bottomSheet, sheetState, alertState) }
