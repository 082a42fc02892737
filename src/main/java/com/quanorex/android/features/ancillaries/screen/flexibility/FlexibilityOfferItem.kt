/*
 * Draws one flexibility offer as a card. The card has a radio row with the offer's name and price,
 * and a tappable conditions header whose arrow flips with the expanded flag. When expanded, it
 * adds the list of conditions and then either a details button or a fixed info text. The
 * composable keeps no state: selection and expansion are read from FlexibilityOfferUiModel, and
 * taps go to the three callbacks. The screen only changes when the caller updates the model it
 * passes back in.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.RadioButtonWithPrice
import com.quanorex.android.common.core_ui.components.button.ShowDetailsButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.features.ancillaries.screen.flexibility.model.FlexibilityOfferUiModel

@Composable
fun FlexibilityOfferItem(
    offer: FlexibilityOfferUiModel,
    onOfferSelected: () -> Unit,
    onOfferExpanded: () -> Unit,
    onKnowMoreClicked: (AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype) -> Unit,
) {
    // A tap anywhere on the card selects the offer, the same as tapping the radio row.
    // animateContentSize smooths the height change when the conditions section is shown or hidden.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .clickable {
                onOfferSelected()
            },
        shape = RectangleShape
    ) {
        // Top border inside the card. Together with the separator after the card, each item is
        // framed by thin grey lines.
        LineSeparator(
            color = ibColorGrey200,
            height = dimenMinimum
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // The name is made uppercase here before it is wrapped as a DynamicString, so the
            // model keeps its own casing.
            RadioButtonWithPrice(
                text = UiText.DynamicString(offer.name.uppercase()),
                price = offer.price,
                selected = offer.selected,
                onClick = onOfferSelected
            )
            LineSeparator(
                color = ibColorGrey200,
                height = dimenMinimum
            )
            // This header row has its own clickable, so taps on it go to onOfferExpanded instead
            // of the card's selection handler. Expanding an offer therefore does not select it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular)
                    .clickable { onOfferExpanded() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = offer.conditionsHeader.asComposableString().uppercase(),
                    modifier = Modifier.weight(1f),
                    style = bodySmall
                )
                // The arrow turns 180 degrees while expanded so it points up. It has no content
                // description because the header text beside it already says what the row is.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.rotate(if (offer.expanded) 180f else 0f),
                    tint = ibColorPrimaryRed500
                )
            }
            // The conditions are only composed while expanded. offer.conditions is copied with
            // toList because BulletList takes a List.
            if (offer.expanded) {
                BulletList(
                    modifier = Modifier.padding(horizontal = spacingLarge, vertical = spacingSmall),
                    list = offer.conditions.toList(),
                    bulletColor = ibColorPrimaryRed500,
                    textStyle = bodySmall
                )
                // FLEXIBILITY_PACK shows a fixed info string and has no details button. Every
                // other subtype shows the button, which passes offer.type to onKnowMoreClicked so
                // the caller knows which subtype to explain.
                if (offer.type != AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype.FLEXIBILITY_PACK)
                    ShowDetailsButton(
                        onClickShowDetails = { onKnowMoreClicked(offer.type) },
                        modifier = Modifier.padding(horizontal = spacingLarge, vertical = spacingMedium)
                    )
                else
                    Text(
                        text = stringResource(id = R.string.label_flexibility_pack_info2),
                        modifier = Modifier.padding(horizontal = spacingLarge, vertical = spacingSmall),
                        style = bodySmall
                    )
            }
        }
    }
    // This separator is outside the Card, so it is drawn after the card rather than inside its
    // rounded or animated bounds.
    LineSeparator(
        color = ibColorGrey200,
        height = dimenMinimum
    )
}

/**
 * The preview body is empty, so it renders only the theme wrapper and no offer item.
 */
@FontScalePreviews
@Composable
fun PreviewFlexibilityOfferItem() = IberiaTheme {
}
