package com.quanorex.android.presentation.screens.booking.upselling

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.presentation.components.upselling.CabinInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Every remember here has no key, so each value is created on the first composition and kept;
 * later changes to these arguments do not rebuild the state.
 */
@Composable
fun rememberUpsellingState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    selectedFareCondition: MutableState<CabinInfo?> = remember { mutableStateOf(null) },
    selectedOfferIds: MutableList<String> = remember { mutableStateListOf() },
    selectedCabin: MutableState<CabinInfo?> = remember { mutableStateOf(null) },
    selectedPrice: MutableState<String> = remember {
        // The placeholder text is read from resources only once, so it keeps the language that was
        // active on the first composition.
        mutableStateOf(context.getString(R.string.label_tbd))
    },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) = remember {
    // A single UpsellingState per composition, holding the same MutableState and list instances
    // passed above, so writes through it reach whoever supplied them.
    UpsellingState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        selectedFareCondition = selectedFareCondition,
        selectedOfferIds = selectedOfferIds,
        selectedCabin = selectedCabin,
        selectedPrice = selectedPrice,
        analyticsHelper = analyticsHelper
    )
}
