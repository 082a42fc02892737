/*
 * Builds the PassengerSeatMapState for a composition from remembered Compose pieces and local
 * values. Callers can pass their own pieces, such as shared sheet or error state.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Only the first call's arguments count, because the holder is remembered without keys. Arguments
 * passed on later recompositions are ignored.
 */
@Composable
fun rememberSeatMapState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    errorState: MutableState<UiAlertModel?> = remember { mutableStateOf(null) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
    modalSheetType: MutableState<SeatMapBottomSheetSelection> = remember { mutableStateOf(
        SeatMapBottomSheetSelection.PRICE_BREAKDOWN) }
): PassengerSeatMapState = remember {
    // actionOnHide is not passed, so it takes the constructor default of false and is kept across
    // recompositions with the holder.
    PassengerSeatMapState(context, coroutineScope, modalSheetState, errorState, analyticsHelper, modalSheetType)
}
