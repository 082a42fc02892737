/*
 * Shows the voucher-refund bottom sheet with an empty points list and a dismiss action that does
 * nothing.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel

/**
 * Passing an empty pointsList renders the sheet with no point entries.
 */
internal val flexibilityDetailsBottomSheetPreview: @Composable () -> Unit = {
    FlexibilityDetailsBottomSheet(
        type = AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.VOUCHER_REFUND,
        onDismiss = {},
        pointsList = emptyList()
    )
}
