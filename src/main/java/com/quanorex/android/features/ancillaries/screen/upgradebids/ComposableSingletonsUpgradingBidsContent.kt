/*
 * Supplies sample screens for UpgradingBidsContent as shared composable lambdas with no
 * parameters. Each sample builds a fixed UpgradingBidUiState in place and passes it to
 * UpgradingBidsContent together with a screen state from rememberUpgradeBidsScreenState. That
 * state holds a price breakdown with an empty title, no sections and two string-resource texts,
 * plus a list of bid segments, each with a departure, an arrival and a passenger count. Every
 * callback passed in is an empty lambda, so bid changes, fare-info taps, back and continue do
 * nothing and the state stays as built. The uiState is rebuilt on each composition, while the
 * screen state goes through the remember-based helper.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.slider.SliderModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidOfferLevel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidOptionUiModel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidSegmentUiModel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradingBidUiState

/**
 * In both samples every bid option has the same slider: minimum 20, maximum 1000, step 2, and
 * empty min and max texts. Each option also has false as its second argument, 0.0 as its numeric
 * argument, a default Currency, the LOW offer level and an input already marked valid with text
 * 20. The first sample differs only in status: four PREMIUM options for one passenger, with two
 * GRANTED before two REJECTED. The second has two segments with one BUSINESS option each, OPEN for
 * three passengers and BLOCKED for one. The OPEN slider's value is 1, below its minimum of 20,
 * while its input text still reads 20.
 */
internal object ComposableSingletonsUpgradingBidsContent {
    // Preview sample: one segment with granted and rejected premium bids
    val lambda234293949: @Composable () -> Unit = {
        val state: UpgradingBidUiState =
            UpgradingBidUiState(
                priceBreakDownUiModel = PriceBreakDownUiModel(title = UiText.Empty, sections = listOf(), specialInfo = UiText.StringResource(R.string.label_upgrading_breakdown_message), total = UiText.StringResource(R.string.label_upgrading_offers_value)),
                bidsSegmentsUiModel = listOf(BidSegmentUiModel(segmentId = "", bidsOptions = listOf(BidOptionUiModel(SliderModel(maxValueText = UiText.Empty, minValueText = UiText.Empty, maxValue = 1000f, minValue = 20f, step = 2f, value = 20f), false, UiText.StringResource(R.string.label_upgrading_screen_youre_in), AncillariesModel.AncillaryModel.BidStatus.GRANTED, UiText.StringResource(R.string.label_upgrading_screen_info_offer), AncillariesModel.AncillaryModel.CabinType.PREMIUM, 0.0, Currency(), FormInputModel.InputTextModel(value = "20", validation = Validation.SuccessFullValidation), BidOfferLevel.LOW), BidOptionUiModel(SliderModel(maxValueText = UiText.Empty, minValueText = UiText.Empty, maxValue = 1000f, minValue = 20f, step = 2f, value = 20f), false, UiText.StringResource(R.string.label_upgrading_screen_youre_in), AncillariesModel.AncillaryModel.BidStatus.GRANTED, UiText.StringResource(R.string.label_upgrading_screen_info_offer), AncillariesModel.AncillaryModel.CabinType.PREMIUM, 0.0, Currency(), FormInputModel.InputTextModel(value = "20", validation = Validation.SuccessFullValidation), BidOfferLevel.LOW), BidOptionUiModel(SliderModel(maxValueText = UiText.Empty, minValueText = UiText.Empty, maxValue = 1000f, minValue = 20f, step = 2f, value = 20f), false, UiText.StringResource(R.string.label_upgrading_screen_youre_in), AncillariesModel.AncillaryModel.BidStatus.REJECTED, UiText.StringResource(R.string.label_upgrading_screen_info_offer), AncillariesModel.AncillaryModel.CabinType.PREMIUM, 0.0, Currency(), FormInputModel.InputTextModel(value = "20", validation = Validation.SuccessFullValidation), BidOfferLevel.LOW), BidOptionUiModel(SliderModel(maxValueText = UiText.Empty, minValueText = UiText.Empty, maxValue = 1000f, minValue = 20f, step = 2f, value = 20f), false, UiText.StringResource(R.string.label_upgrading_screen_youre_in), AncillariesModel.AncillaryModel.BidStatus.REJECTED, UiText.StringResource(R.string.label_upgrading_screen_info_offer), AncillariesModel.AncillaryModel.CabinType.PREMIUM, 0.0, Currency(), FormInputModel.InputTextModel(value = "20", validation = Validation.SuccessFullValidation), BidOfferLevel.LOW)), sliceInfo = HeaderSliceModel(departure = "MAD", arrival = "BCN", included = HeaderSliceModel.Included.UpgradingBid(passengersSize = 1, cabin = "Turista"))))
            )
        val screenState = rememberUpgradeBidsScreenState()
        UpgradingBidsContent(
            uiState = state,
            screenState = screenState,
            onBidChanged = { _: String, _: Double, _: AncillariesModel.AncillaryModel.CabinType -> },
            onFareInfoClicked = { _: AncillariesModel.AncillaryModel.CabinType -> },
            onBackPressed = {},
            onContinue = {}
        )
    }

    // Preview sample: two segments with an open and a blocked business bid
    val lambda1012643227: @Composable () -> Unit = {
        val state: UpgradingBidUiState =
            UpgradingBidUiState(
                priceBreakDownUiModel = PriceBreakDownUiModel(title = UiText.Empty, sections = listOf(), specialInfo = UiText.StringResource(R.string.label_upgrading_breakdown_message), total = UiText.StringResource(R.string.label_upgrading_offers_value)),
                bidsSegmentsUiModel = listOf(BidSegmentUiModel(segmentId = "", bidsOptions = listOf(BidOptionUiModel(SliderModel(maxValueText = UiText.Empty, minValueText = UiText.Empty, maxValue = 1000f, minValue = 20f, step = 2f, value = 1f), false, UiText.StringResource(R.string.label_upgrading_screen_youre_in), AncillariesModel.AncillaryModel.BidStatus.OPEN, UiText.StringResource(R.string.label_upgrading_screen_info_offer), AncillariesModel.AncillaryModel.CabinType.BUSINESS, 0.0, Currency(), FormInputModel.InputTextModel(value = "20", validation = Validation.SuccessFullValidation), BidOfferLevel.LOW)), sliceInfo = HeaderSliceModel(departure = "MAD", arrival = "BCN", included = HeaderSliceModel.Included.UpgradingBid(passengersSize = 3, cabin = "Turista"))), BidSegmentUiModel(segmentId = "", bidsOptions = listOf(BidOptionUiModel(SliderModel(maxValueText = UiText.Empty, minValueText = UiText.Empty, maxValue = 1000f, minValue = 20f, step = 2f, value = 20f), false, UiText.StringResource(R.string.label_upgrading_screen_youre_in), AncillariesModel.AncillaryModel.BidStatus.BLOCKED, UiText.StringResource(R.string.label_upgrading_screen_info_offer), AncillariesModel.AncillaryModel.CabinType.BUSINESS, 0.0, Currency(), FormInputModel.InputTextModel(value = "20", validation = Validation.SuccessFullValidation), BidOfferLevel.LOW)), sliceInfo = HeaderSliceModel(departure = "MAD", arrival = "BCN", included = HeaderSliceModel.Included.UpgradingBid(passengersSize = 1, cabin = "Turista"))))
            )
        val screenState = rememberUpgradeBidsScreenState()
        UpgradingBidsContent(
            uiState = state,
            screenState = screenState,
            onBidChanged = { _: String, _: Double, _: AncillariesModel.AncillaryModel.CabinType -> },
            onFareInfoClicked = { _: AncillariesModel.AncillaryModel.CabinType -> },
            onBackPressed = {},
            onContinue = {}
        )
    }

    /**
     * Composes nothing, so it can fill a RowScope content slot that must be supplied but should
     * show no content.
     */
    val lambda1898076497: @Composable RowScope.() -> Unit = {
    }
}
