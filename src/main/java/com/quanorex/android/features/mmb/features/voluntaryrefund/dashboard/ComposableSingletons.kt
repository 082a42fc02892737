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
     * Two identical MAD to BIO segments, all four amounts "1000€", empty refundable lists and
     * no-op callbacks. The dashboard state comes from the defaults of
     * rememberRefundDashBoardState.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        RefundDashBoardContent(
            segmentInfo = listOf(
                RefundDashboardViewModel.SegmentInfoUIModel(
                    originName = UiText.DynamicString("MAD"),
                    destinationName = UiText.DynamicString("BIO"),
                    duration = "10:00",
                    timeRemaining = "11:00",
                    refundRequested = false,
                    bookingClass = "Turista"
                ),
                RefundDashboardViewModel.SegmentInfoUIModel(
                    originName = UiText.DynamicString("MAD"),
                    destinationName = UiText.DynamicString("BIO"),
                    duration = "10:00",
                    timeRemaining = "11:00",
                    refundRequested = false,
                    bookingClass = "Turista"
                )
            ),
            mainRefundInfo = RefundDashboardViewModel.MainRefundConceptsUiModel(
                vouchers = UiText.DynamicString("1000€"),
                payment = UiText.DynamicString("1000€"),
                totalCosts = UiText.DynamicString("1000€"),
                newPrice = UiText.DynamicString("1000€")
            ),
            refundableInfo = RefundDashboardViewModel.RefundableInfoUiModel(emptyList(), emptyList()),
            state = rememberRefundDashBoardState(),
            onFarheFareClick = {},
            onguestFopleClick = {},
            onContinueClick = { }
        )
    }

    /**
     * confirmValueChange always returns false, so the sheet refuses every state change and stays
     * Expanded. With skipHiddenState there is no hidden state to reach either. Each bullet has an
     * empty second text.
     */
    @JvmField
    @OptIn(ExperimentalMaterial3Api::class)
    val lambda2: @Composable () -> Unit = {
        InfoModal(
            modalData = RefundDashboardViewModel.RefundableInfoUiModel(
                refundableItems = listOf(
                    BulletItem("Vuelos".asUiText(), "".asUiText()),
                    BulletItem("Tasas".asUiText(), "".asUiText()),
                ),
                nonRefundableItems = listOf(
                    BulletItem("Vuelos".asUiText(), "".asUiText()),
                    BulletItem("Tasas".asUiText(), "".asUiText()),
                )
            ),
            modalSheetState = rememberStandardBottomSheetState(
                initialValue = SheetValue.Expanded,
                confirmValueChange = remember { { _ -> false } },
                skipHiddenState = true
            ),
            coroutineScope = rememberCoroutineScope()
        )
    }
}
