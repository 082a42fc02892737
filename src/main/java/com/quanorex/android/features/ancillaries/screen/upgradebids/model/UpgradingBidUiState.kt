package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.Currency

/**
 * Every field has a default, so UpgradingBidUiState() builds an empty initial state: no segments,
 * blank price texts, modifiable, and a PREMIUM fare with no conditions.
 */
data class UpgradingBidUiState(
    val priceBreakDownUiModel: PriceBreakDownUiModel = PriceBreakDownUiModel(
        title = UiText.Empty,
        sections = emptyList(),
        total = UiText.Empty
    ),
    val priceFooterModel: PriceFooterModel = PriceFooterModel(true, UiText.Empty, null),
    val isNotModifiable: Boolean = false,
    val currency: Currency = Currency(),
    val bidsSegmentsUiModel: List<BidSegmentUiModel> = listOf(),
    val upgradingFareInfo: UpgradingFareInfo = UpgradingFareInfo(
        AncillariesModel.AncillaryModel.CabinType.PREMIUM,
        emptyList()
    )
)
