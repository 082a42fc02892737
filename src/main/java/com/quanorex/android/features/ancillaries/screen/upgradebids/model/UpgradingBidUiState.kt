/*
 * Models everything the upgrade-bid screen draws as one immutable value: a price breakdown, a
 * price footer, a not-modifiable flag, the currency, a list of bid segments, and the target cabin
 * with its condition texts. Every field has a default, and a companion Mock builds a filled sample
 * for previews.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.slider.SliderModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel

/**
 * The defaults give a blank state: an empty breakdown title, sections and total, no bid segments,
 * a default Currency, isNotModifiable false, and fare info set to the PREMIUM cabin with no
 * conditions. This means a state exists before any data is loaded.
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
) {
    /**
     * Mock takes only the bid status, which defaults to OPEN, so each status can be previewed. Its
     * single option starts with alreadyBid false, previousBidValue 0.0 and input text "20", which
     * matches the slider value 20f.
     */
    companion object {
        /**
         * Preview sample: one MAD-BCN segment with a single business bid option in the given status.
         */
        fun Mock(
            bidStatus: AncillariesModel.AncillaryModel.BidStatus = AncillariesModel.AncillaryModel.BidStatus.OPEN
        ) = UpgradingBidUiState(
            bidsSegmentsUiModel = listOf(
                BidSegmentUiModel(
                    segmentId = "1",
                    bidsOptions = listOf(
                        BidOptionUiModel(
                            sliderModel = SliderModel(UiText.DynamicString("300"), UiText.DynamicString("1"), 300f, 1f, value = 20f),
                            alreadyBid = false,
                            bidOffered = UiText.Empty,
                            bidStatus = bidStatus,
                            bidStatusMessage = UiText.Empty,
                            cabin = AncillariesModel.AncillaryModel.CabinType.BUSINESS,
                            previousBidValue = 0.0,
                            currency = Currency(),
                            inputTextModel = FormInputModel.InputTextModel(value = "20"),
                            bidLevel = BidOfferLevel.LOW
                        )
                    ),
                    sliceInfo = HeaderSliceModel("MAD", "BCN", HeaderSliceModel.Included.UpgradingBid(1, "Business"))
                )
            )
        )
    }
}
