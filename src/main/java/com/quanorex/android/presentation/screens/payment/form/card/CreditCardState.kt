/*
 * Creates and remembers a PassengerCreditCardState for a composable, taking its context and
 * analytics helper from composition locals and a coroutine scope tied to the composition by
 * default.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The default sheet starts hidden and, with half-expansion skipped and HalfExpanded refused as a
 * target, can only be hidden or fully expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun rememberCreditCardState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            it != ModalBottomSheetValue.HalfExpanded
        },
        skipHalfExpanded = true,
    ),
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
) = remember {
    // remember has no keys, so the state is built once and later argument values are ignored.
    PassengerCreditCardState(
        context,
        coroutineScope,
        modalSheetState,
        analyticsHelper,
    )
}
