/*
 * Bundles what the refund dashboard screen needs into one holder and builds it inside composition.
 * Its defaults come from composition locals, along with a modal sheet state that is remembered
 * with the holder.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import android.content.Context

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

import kotlinx.coroutines.CoroutineScope

/**
 * Plain holder with no logic of its own; it only carries the four objects passed at construction.
 */
internal class RefundDashBoardState constructor(
    val context: Context,
    val coroutineScope: CoroutineScope,
    @OptIn(ExperimentalMaterial3Api::class)
    val modalSheetState: SheetState,
    val analyticsHelper: IBAnalyticsManagerInterface
)

/**
 * The default sheet state skips the partially expanded step and accepts every state change, since
 * its confirmValueChange always returns true.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun rememberRefundDashBoardState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = remember {
            { _ -> true }
        }
    ),
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): RefundDashBoardState {
    // No keys are given to remember, so the holder is created on first composition and then kept.
    // Arguments passed on later recompositions do not replace it.
    return remember {
        RefundDashBoardState(
            context,
            coroutineScope,
            modalSheetState,
            analyticsHelper
        )
    }
}
