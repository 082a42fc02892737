/*
 * Renders one cabin upgrade bid as a card with four parts: a tappable header, an amount field, an
 * optional slider and an optional cancel-offer row. The card keeps no state of its own; every
 * value shown comes from the BidOptionUiModel it is given. Typed amounts and slider moves are both
 * turned into a Double and sent through onBidChanged, so the card shows a new bid only once the
 * caller passes an updated bidInfo. A header tap calls onMoreClicked, and the cancel action calls
 * onDeleteBid with the card's cabin.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.withCappedDecimals
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.forms.slider.IberiaSlider
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.tag.TagModel
import com.quanorex.android.common.core_ui.components.tag.TagText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryFucsia
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryPurple
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidOfferLevel
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.BidOptionUiModel

/**
 * The callbacks default to no-ops, so a caller that only displays a bid can leave them out.
 */
@Composable
fun BidCard(
    bidInfo: BidOptionUiModel,
    onMoreClicked: () -> Unit = {},
    onBidChanged: (Double) -> Unit = {},
    onDeleteBid: (AncillariesModel.AncillaryModel.CabinType) -> Unit = {},

    ) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(bottom = spacingMedium)
    ) {
        // Only this header column calls onMoreClicked; the know-more Text inside it has no click
        // handler of its own, so tapping anywhere in the header has the same effect.
        Column(
            modifier = Modifier
                .padding(vertical = spacingLarge)
                .padding(horizontal = spacingRegular)
                .noRippleClickable(onClick = { onMoreClicked() })
                .accessibilityBlock()
        ) {

            // Any cabin other than BUSINESS gets the premium label and the purple colour. The
            // label is uppercased after the string resource is looked up.
            Text(
                text = if (bidInfo.cabin == AncillariesModel.AncillaryModel.CabinType.BUSINESS) {
                    stringResource(R.string.label_upgrading_screen_cabin_business)
                }else{
                    stringResource(R.string.label_upgrading_screen_cabin_premium)
                }.uppercase(),
                style = labelMedium.copy(color = if (bidInfo.cabin == AncillariesModel.AncillaryModel.CabinType.BUSINESS) ibColorSecondaryFucsia else ibColorSecondaryPurple)
            )
            // The status text comes from the model's bidStatusMessage, resolved during
            // composition, so it changes only when the caller supplies a new model.
            Text(
                text = bidInfo.bidStatusMessage.asComposableString(),
                style = labelMedium,
                modifier =Modifier.padding(top = spacingSmall)
            )
            Text(
                text = stringResource(R.string.label_know_more),
                modifier =Modifier.padding(vertical = spacingMedium),
                style = labelLarge
            )
        }

        LineSeparator(
            modifier = Modifier.padding(bottom = spacingMedium),
            color = ibColorGrey100
        )
        // The field displays bidInfo.inputTextModel. The text typed in is not kept here; it is
        // only converted and passed up through onBidChanged.
        FormInputText(
            model = bidInfo.inputTextModel,
            trailingIcon = {
                val text = when (bidInfo.bidLevel) {
                    BidOfferLevel.LOW -> stringResource(R.string.label_upgrading_low_offer).asUiText()
                    BidOfferLevel.MEDIUM -> stringResource(R.string.label_upgrading_medium_offer).asUiText()
                    BidOfferLevel.HIGH -> stringResource(R.string.label_upgrading_high_offer).asUiText()

                }

                val color = when (bidInfo.bidLevel) {
                    BidOfferLevel.LOW ->  ibColorGrey300
                    BidOfferLevel.MEDIUM ->   ibColorGrey600
                    BidOfferLevel.HIGH ->   ibColorPrimaryRed500
                }

                TagText(tagModel = TagModel(text =  text, containerColor = color), modifier = Modifier.padding(end = spacingLarge))
                                 },
            onValueChange = {
               // Separators are stripped; an unparsable input falls back to the current field value
               val newValue = try{
                   // Both separators are removed, so decimals become digits. For example, "1.250"
                   // becomes "1250" and then 1250.0, while "12,5" becomes "125" and then 125.0.
                   // Clearing the field sends 0.0.
                   if (it.isEmpty()) 0.0 else  it.replace(",","").replace(".","").toDouble().withCappedDecimals(0)
               }catch (e: Exception){
                   bidInfo.inputTextModel.value.replace(",","").replace(".","").toDouble().withCappedDecimals(0)
               }

                onBidChanged(newValue)
            },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal)
        )

        LineSeparator(
            modifier = Modifier.padding(bottom = spacingSmall),
            color = ibColorGrey100,
            lateralPadding = spacingSmall
        )
        // The slider appears only for OPEN bids that also have a non-null sliderModel; in every
        // other case only the text field can change the amount.
        if (bidInfo.bidStatus == AncillariesModel.AncillaryModel.BidStatus.OPEN) {
            bidInfo.sliderModel?.let { sliderModel ->
                IberiaSlider(
                    modifier = Modifier.padding(horizontal = spacingRegular),
                    sliderModel = sliderModel,
                    onValueChange = { newValue ->
                        // Values below the slider minimum fall back to the previous bid
                        val newVal = if (newValue < sliderModel.minValue) {
                            // Example: with minValue 100, dragging to 80 sends previousBidValue
                            // instead of 80, while dragging to 150 sends 150.0 after
                            // withCappedDecimals(0).
                            bidInfo.previousBidValue
                        } else {
                            newValue.toDouble()
                        }
                        onBidChanged(
                            newVal.withCappedDecimals(0)
                        )
                    }
                )
            }
        }
        // The cancel row appears for BLOCKED bids whatever their previous value. For OPEN bids it
        // appears only when previousBidValue is above zero, meaning a bid was already placed.
        // Other statuses show no cancel row.
        if (bidInfo.bidStatus == AncillariesModel.AncillaryModel.BidStatus.BLOCKED
            || (bidInfo.bidStatus == AncillariesModel.AncillaryModel.BidStatus.OPEN && bidInfo.previousBidValue > 0)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth().background(ibColorGrey100),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Absolute.SpaceBetween
            ) {

                // There is a single action in the row. It passes bidInfo.cabin, so the caller
                // identifies the bid to cancel by cabin type alone.
                ActionRowCard(
                    actions = listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_cancel,
                            text = stringResource(R.string.button_cancel_offer).asUiText(),
                            onClick = {onDeleteBid(bidInfo.cabin)}
                        )
                    ),
                    modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingMedium)
                )

            }
        }
    }
}

@FontScalePreviews
@Composable
private fun BidCardPreview() {
    IberiaTheme{

    }
}
