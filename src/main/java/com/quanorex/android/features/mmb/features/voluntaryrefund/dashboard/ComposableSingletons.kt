/*
 * Holds two composable lambdas that render pieces of the refund dashboard with fixed sample data.
 * One draws the full dashboard content, and the other draws the information modal in an expanded
 * sheet. Each lambda builds its UI models inline and takes its state from remember calls, so it
 * can only run inside a composition.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Provides singleton Compose lambdas filled with sample data
 */
@Suppress("ObjectPropertyNaming", "ObjectPropertyName", "MagicNumber")
internal object ComposableSingletons {

    /**
     * Renders the dashboard with two identical segment rows and the same amount string for every
     * refund concept, with both refundable-info lists empty. Screen state comes from
     * rememberRefundDashBoardState with all defaults, so the context and analytics helper are read
     * from composition locals. The back, more-info and continue callbacks do nothing.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        RefundDashBoardContent(
            slices = listOf(
                RefundDashboardViewModel.SegmentInfoUIModel(
                    departureAirportCode = UiText.DynamicString("MAD"),
                    arrivalAirportCode = UiText.DynamicString("BIO"),
                    departureTime = "10:00",
                    arrivalTime = "11:00",
                    isRefundable = false,
                    cabin = "Turista"
                ),
                RefundDashboardViewModel.SegmentInfoUIModel(
                    departureAirportCode = UiText.DynamicString("MAD"),
                    arrivalAirportCode = UiText.DynamicString("BIO"),
                    departureTime = "10:00",
                    arrivalTime = "11:00",
                    isRefundable = false,
                    cabin = "Turista"
                )
            ),
            refundConceptsUiModel = RefundDashboardViewModel.MainRefundConceptsUiModel(
                total = UiText.DynamicString("1000€"),
                nonRefundable = UiText.DynamicString("1000€"),
                penalty = UiText.DynamicString("1000€"),
                toRefundTotal = UiText.DynamicString("1000€")
            ),
            refundableInfoUiModel = RefundDashboardViewModel.RefundableInfoUiModel(emptyList(), emptyList()),
            screenState = rememberRefundDashBoardState(),
            onMoreInfoPressed = {},
            onBackPressed = {},
            onContinue = { }
        )
    }

    /**
     * Shows InfoModal with two items in each list, each with an empty description. The sheet
     * starts expanded and skipHiddenState keeps it from being hidden. Because confirmValueChange
     * always returns false, every requested state change is refused and the sheet stays expanded.
     */
    @JvmField
    @OptIn(ExperimentalMaterial3Api::class)
    val lambda2: @Composable () -> Unit = {
        InfoModal(
            refundableInfoUiModel = RefundDashboardViewModel.RefundableInfoUiModel(
                listRefundable = listOf(
                    BulletItem("Vuelos".asUiText(), "".asUiText()),
                    BulletItem("Tasas".asUiText(), "".asUiText()),
                ),
                listNotRefundable = listOf(
                    BulletItem("Vuelos".asUiText(), "".asUiText()),
                    BulletItem("Tasas".asUiText(), "".asUiText()),
                )
            ),
            state = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
                confirmValueChange = remember { { _ -> false } },
                skipHiddenState = true
            ),
            coroutineScope = rememberCoroutineScope()
        )
    }
}
