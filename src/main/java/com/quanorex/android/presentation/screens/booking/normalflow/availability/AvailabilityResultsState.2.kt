package com.quanorex.android.presentation.screens.booking.normalflow.availability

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
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the screen state holder once per composition. The outer remember has no keys, so
 * arguments passed on later recompositions are ignored and the first instance is kept.
 */
@Composable
fun rememberAvailabilityResultsState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    filterSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    discountSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    errorState: MutableState<CustomAlertState> =
        remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
    flightInfoModel: MutableState<FlightInfo?> = remember { mutableStateOf(null) },
    showSnackBar: MutableState<Boolean> = remember { mutableStateOf(false) },
    discountsToShow: List<String> = remember { mutableListOf() },
) = remember {
    // Each default holder is remembered separately, so a caller can pass a shared MutableState to
    // observe or drive one flag while the others stay local.
    AvailabilityResultsState(
        context = context,
        scope = coroutineScope,
        modalSheetState = modalSheetState,
        filterSheetVisible = filterSheetVisible,
        discountSheetVisible = discountSheetVisible,
        errorState = errorState,
        analyticsHelper = analyticsHelper,
        flightInfoModel = flightInfoModel,
        showSnackBar = showSnackBar,
        discountsToShow = discountsToShow,
    )
}
