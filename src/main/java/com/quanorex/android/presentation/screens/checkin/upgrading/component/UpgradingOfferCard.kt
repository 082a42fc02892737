/*
 * Renders one upgrade offer as a card: a header image picked by cabin type, a switch row with the
 * upgrade price, a tinted separator, and then either a know-more link or a bulleted benefit list.
 * The cabin type's color is read once and reused for the price, the separator and the bullets, so
 * every accent on the card matches. The switch's checked state comes from the model, and taps are
 * only reported back through onCheckedClick, so the caller owns the checked value. The preview
 * renders both info-detail variants.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.components.text.IberiaText
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.presentation.screens.checkin.upgrading.model.OfferId
import com.quanorex.android.presentation.screens.checkin.upgrading.model.CabinType
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingInfoDetail
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingOfferCardUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.upgradingInfoCardMock

/**
 * Draws the card for upgradingInfoCard; onCheckedClick receives the requested new checked value
 * and onKnowMoreClick receives the offer's OfferId.
 */
@Composable
fun UpgradingOfferCard(
    modifier: Modifier = Modifier,
    upgradingInfoCard: UpgradingOfferCardUiModel,
    onCheckedClick: (Boolean) -> Unit,
    onKnowMoreClick: (OfferId) -> Unit
) {
    // Computed once and passed to the price row, the separator and the bullet list, so these
    // accents stay in one color.
    val color = upgradingInfoCard.cabinType.getColor()
    // The caller's modifier is kept and a white background is added to it; the shape is
    // square-cornered with the shared small elevation.
    Card(
        modifier = modifier.background(color = ibColorWhite),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(defaultElevation = CustomCardElevation.SMALL.elevation)
    ) {
        Column {
            // The header scales to the full card width with its aspect ratio kept, so its height
            // follows the image; the null description leaves it out of accessibility reading.
            Image(
                painter = painterResource(
                    id = upgradingInfoCard.cabinType.getImageHeader()
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopStart,
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ibColorWhite)
            ) {
                // The next value is computed from the model, not taken from the switch: with
                // checked = false a tap calls onCheckedClick(true), and with checked = true it
                // calls onCheckedClick(false).
                FormSwitch(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ibColorWhite),
                    isChecked = upgradingInfoCard.checked,
                    onValueChange = {
                        onCheckedClick(!upgradingInfoCard.checked)
                    },
                    innerPadding = 0.dp,
                    isValid = true,
                    content = {
                        UpgradingInfoPrice(
                            modifier = it,
                            cabinDescription = UiText.StringReplaceResource(
                                R.string.label_upgrade_to_class,
                                listOf(
                                    UiText.StringReplaceResource.ItemToReplace(
                                        "{{class}}",
                                        upgradingInfoCard.cabinType.description.asComposableString()
                                    )
                                )
                            ),
                            price = upgradingInfoCard.price,
                            cabinColor = color
                        )
                    }
                )
                // This wrapper insets only the separator by spacingMedium on each side, while the
                // switch row and the detail rows above and below span the full width.
                Column(
                    modifier = Modifier.padding(horizontal = spacingMedium)
                ) {
                    LineSeparator(color = color)
                }
                // Binding infoDetail to a val lets the ListDetails branch read its list without a
                // cast. Each variant draws a different footer under the separator.
                when (val infoDetail = upgradingInfoCard.infoDetail) {
                    is UpgradingInfoDetail.KnowMore -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = spacingRegular),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Only the text itself is clickable, not the padded row around it. A
                            // tap passes this card's offerId, so the caller can tell which offer
                            // was chosen.
                            IberiaText(
                                modifier = Modifier.clickable { onKnowMoreClick(upgradingInfoCard.offerId) },
                                text = stringResource(id = R.string.label_know_more),
                                style = labelLarge.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }

                    is UpgradingInfoDetail.ListDetails -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = spacingRegular, vertical = spacingMedium),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each entry in infoDetail.list becomes one bullet, and the bullets
                            // use the cabin color.
                            BulletList(
                                list = infoDetail.list,
                                bulletColor = color
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stacks two cards built from upgradingInfoCardMock with different ids, both unchecked. One shows
 * the know-more footer and the other shows the benefit list.
 */
@FontScalePreviews
@Composable
private fun UpgradingOfferCardPreview() {
    IberiaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular)
        ) {
            // This card uses the premium-tourist cabin with a KnowMore detail.
            UpgradingOfferCard(
                upgradingInfoCard = upgradingInfoCardMock.copy(
                    offerId = OfferId("OFFER_PRO_01"),
                    checked = false,
                    infoDetail = UpgradingInfoDetail.KnowMore(CabinType.Type.PREMIUM_TOURIST),
                    cabinType = CabinType(CabinType.Type.PREMIUM_TOURIST, UiText.DynamicString("Premium"))
                ),
                onCheckedClick = {},
                onKnowMoreClick = {}
            )
            // This card uses the business cabin with a four-item ListDetails.
            UpgradingOfferCard(
                upgradingInfoCard = upgradingInfoCardMock.copy(
                    offerId = OfferId("id02"),
                    checked = false,
                    infoDetail = UpgradingInfoDetail.ListDetails(
                        listOf(
                            UiText.DynamicString("Upgrading benefit 1"),
                            UiText.DynamicString("Upgrading benefit 1"),
                            UiText.DynamicString("Upgrading benefit 1"),
                            UiText.DynamicString("Upgrading benefit 1")
                        )
                    ),
                    cabinType = CabinType(CabinType.Type.BUSINESS, UiText.DynamicString("Business"))
                ),
                onCheckedClick = {},
                onKnowMoreClick = {}
            )
        }
    }
}
