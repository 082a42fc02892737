/*
 * Renders three BidCard instances in one IDE preview so the card can be compared across bid states
 * without running the app. Each card gets a full BidOptionUiModel built inline. The slider
 * arguments, the input text "20" with successful validation, the business cabin, the empty status
 * message and the default Currency are the same in all three. So the visual differences come only
 * from bidStatus, previousBidValue and bidLevel. The cards are stacked in a grey Column and
 * separated by spacers.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.slider.SliderModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidOfferLevel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidOptionUiModel

@Preview
@Composable
private fun BidCardSamples() {
    // The grey background makes the card edges visible, and top/start arrangement keeps the cards
    // stacked from the upper left.
    Column(
        modifier = Modifier.background(ibColorGrey200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Baseline case: status OPEN, previous bid 50.0, level LOW, alreadyBid false.
        BidCard(
            bidInfo = BidOptionUiModel(
                sliderModel = SliderModel(
                    UiText.DynamicString("300"), UiText.DynamicString("1"), 1000.0f, 20.0f,
                    2.0f, 20.0f,
                ),
                alreadyBid = false,
                bidStatusMessage = UiText.Empty,
                bidStatus = AncillariesModel.AncillaryModel.BidStatus.OPEN,
                bidOffered = UiText.StringResource(R.string.label_upgrading_screen_info_offer),
                cabin = AncillariesModel.AncillaryModel.CabinType.BUSINESS,
                previousBidValue = 50.0,
                currency = Currency(),
                inputTextModel = FormInputModel.InputTextModel(
                    value = "20",
                    validation = Validation.SuccessFullValidation
                ),
                bidLevel = BidOfferLevel.LOW
            )
        )
        // A Spacer has no content of its own, so the top padding alone sets the gap between cards.
        Spacer(Modifier.padding(top = spacingMedium))
        // Same data as the first card except status CLOSED, isolating how a closed bid changes the
        // card.
        BidCard(
            bidInfo = BidOptionUiModel(
                sliderModel = SliderModel(
                    UiText.DynamicString("300"), UiText.DynamicString("1"), 1000.0f, 20.0f,
                    2.0f, 20.0f,
                ),
                alreadyBid = false,
                bidStatusMessage = UiText.Empty,
                bidStatus = AncillariesModel.AncillaryModel.BidStatus.CLOSED,
                bidOffered = UiText.StringResource(R.string.label_upgrading_screen_info_offer),
                cabin = AncillariesModel.AncillaryModel.CabinType.BUSINESS,
                previousBidValue = 50.0,
                currency = Currency(),
                inputTextModel = FormInputModel.InputTextModel(
                    value = "20",
                    validation = Validation.SuccessFullValidation
                ),
                bidLevel = BidOfferLevel.LOW
            )
        )
        Spacer(Modifier.padding(top = spacingMedium))
        // BLOCKED status with previousBidValue raised to 8000.0 and level MEDIUM, so three fields
        // differ from the first card at once.
        BidCard(
            bidInfo = BidOptionUiModel(
                sliderModel = SliderModel(
                    UiText.DynamicString("300"), UiText.DynamicString("1"), 1000.0f, 20.0f,
                    2.0f, 20.0f,
                ),
                alreadyBid = false,
                bidStatusMessage = UiText.Empty,
                bidStatus = AncillariesModel.AncillaryModel.BidStatus.BLOCKED,
                bidOffered = UiText.StringResource(R.string.label_upgrading_screen_info_offer),
                cabin = AncillariesModel.AncillaryModel.CabinType.BUSINESS,
                previousBidValue = 8000.0,
                currency = Currency(),
                inputTextModel = FormInputModel.InputTextModel(
                    value = "20",
                    validation = Validation.SuccessFullValidation
                ),
                bidLevel = BidOfferLevel.MEDIUM
            )
        )
    }
}
