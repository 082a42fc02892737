package com.quanorex.android.features.payment.screens.bizum

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the Bizum screen state once per composition. Because remember has no keys, later changes
 * to context, scope or sheet state are ignored.
 */
@Composable
fun rememberBizumScreenState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ),
    alertState: MutableState<UiAlertModel?> = remember {
        // Starts with no alert.
        mutableStateOf(null)
    }
) = remember {
    // Created once and reused across recompositions.
    BizumFormScreenState(context, coroutineScope, sheetState, alertState)
}
