package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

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
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import kotlinx.coroutines.CoroutineScope

/**
 * remember has no keys, so the state is built once per composition. Later changes to any argument,
 * such as the context, scope, sheet state, error state or analytics helper, are ignored and the
 * first values are kept.
 */
@Composable
fun rememberFeeAviosAndMoneyState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    errorState: MutableState<CustomAlertState> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
): FeeAviosAndMoneyState = remember {
    FeeAviosAndMoneyState(
        context = context,
        scope = coroutineScope,
        modalSheetState = modalSheetState,
        errorState = errorState,
        analyticsHelper = analyticsHelper
    )
}
