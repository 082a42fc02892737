package com.quanorex.android.features.payment.screens.nemuru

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
 * Groups the screen-level UI holders. Each default comes from the current composition, so callers
 * can pass their own instances.
 */
@Composable
fun rememberNemuruScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) }
): NemuruFormScreenState =
    remember {
        // remember has no keys, so the first holder is kept for the life of this composition;
        // later argument changes are ignored.
        NemuruFormScreenState(
            context,
            coroutineScope,
            sheetState,
            alertState
        )
    }
