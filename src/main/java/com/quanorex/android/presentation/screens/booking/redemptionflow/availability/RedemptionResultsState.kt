package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.presentation.components.dialogs.CustomAlertState

import kotlinx.coroutines.CoroutineScope

/**
 * The remember has no keys, so the state is built once per composition, and later different
 * arguments are ignored until it leaves composition.
 */
@Composable
fun rememberRedemptionResultsState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    flightInfoModel: MutableState<FlightInfo?> = remember { mutableStateOf(null) },
    flightSliceModel: MutableState<RedemptionAvailabilityModel.SliceModel?> = remember { mutableStateOf(null) },
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    filterSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    upsellingSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    alertState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): RedemptionResultsState = remember {
    // Each default makes its own remembered holder. Pass shared MutableStates to observe or drive
    // them from outside. Context and analytics default to composition locals.
    RedemptionResultsState(
        context,
        coroutineScope,
        flightInfoModel,
        flightSliceModel,
        modalSheetState,
        filterSheetVisible,
        upsellingSheetVisible,
        alertState,
        analyticsHelper
    )
}
