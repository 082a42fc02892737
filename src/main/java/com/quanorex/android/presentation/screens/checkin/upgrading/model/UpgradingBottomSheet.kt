/*
 * Holds the content of the two bottom sheets: cabin conditions for a cabin type, or a price
 * breakdown model.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.model

import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText

sealed class UpgradingBottomSheet {
    data class CabinInfo(
        val cabinType: CabinType,
        val conditions: List<UiText>
    ): UpgradingBottomSheet()

    data class PriceBreakDown(
        val priceBreakDown: PriceBreakDownUiModel
    ): UpgradingBottomSheet()
}
