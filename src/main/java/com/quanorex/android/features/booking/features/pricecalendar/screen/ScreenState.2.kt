package com.quanorex.android.features.booking.features.pricecalendar.screen

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import kotlinx.coroutines.CoroutineScope

/**
 * remember has no keys, so ScreenState is built once, and later changes to these arguments are
 * ignored. The sheet skips its partially expanded state and accepts every value change.
 */
@Composable
fun rememberScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    bottomSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true, confirmValueChange = { true }),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }


) = remember { ScreenState(context, bottomSheetState, coroutineScope, alertState = alertState) }
