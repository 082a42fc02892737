/*
 * Creates an UpsellingState for a composable and supplies a default for every dependency: the
 * current context, a coroutine scope tied to the composition, a modal bottom sheet state, sheet
 * content that starts as Empty, and an alert slot that starts as null.
 */
package com.quanorex.android.features.booking.features.booking.upselling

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
import com.quanorex.android.features.booking.features.booking.upselling.UpsellingState.ItineraryUpsellingBottomSheet
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberUpsellingState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    bottomSheetState: MutableState<ItineraryUpsellingBottomSheet> =
        remember { mutableStateOf(ItineraryUpsellingBottomSheet.Empty) },
    alertState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
): UpsellingState = remember {
    // The outer remember has no keys, so the instance is built once per composition and later
    // changes to the arguments are not picked up.
    UpsellingState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        bottomSheetState = bottomSheetState,
        alertState = alertState
    )
}
