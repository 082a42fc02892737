/*
 * Renders one fixed-size fare card for a cabin offer, followed by three previews. The card first
 * checks whether any incompatible cabin class of the given CabinInfo has an offerId found in the
 * current selection or in the previous trip's selection, and it is drawn as enabled only when
 * neither clashes. An enabled card shows the cabin colour, a select button and a fare-details
 * link. A disabled card is greyed and bordered, and shows an InfoBlock naming the selection that
 * blocks it. Taps are reported through the onSelected and onInfoClick callbacks, each receiving
 * the same cabinInfo.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.NoRipplePlainButton
import com.quanorex.android.common.core_ui.components.selectables.SelectCardButton
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

@Composable
fun UpsellingCard(
    modifier: Modifier = Modifier,
    cabinInfo: CabinInfo,
    enableButton: Boolean,
    onInfoClick: (CabinInfo) -> Unit,
    onSelected: (CabinInfo) -> Unit
) {
    // Each flag is true when no incompatible cabin class matches the given selection
    val isSelectedOfferIncompatible =
        cabinInfo.incompatibleCabinClasses.any { cabinInfo.selectedOfferIds.contains(it.offerId) }.not()
    // Same check as above, made against previousTripSelection. An empty incompatibleCabinClasses
    // list makes both flags true, so the card is enabled.
    val isPrevTripIncompatible =
        cabinInfo.incompatibleCabinClasses.any { cabinInfo.previousTripSelection.contains(it.offerId) }
            .not()

    // Both flags must hold. For example, a clash in previousTripSelection alone disables the card
    // even when selectedOfferIds contains no incompatible offer.
    fun isEnabledCard(): Boolean = isPrevTripIncompatible && isSelectedOfferIncompatible

    // Grey borders on all four sides are added only for a disabled card. The caller's modifier
    // stays first in the chain, and the fixed 288 by 408 dp size is appended last in both cases.
    fun createModifier(): Modifier {
        val applyModifier = if (isEnabledCard()) {
            modifier
        } else {
            modifier.bordersColors(
                graySemiLight,
                graySemiLight,
                graySemiLight,
                graySemiLight
            )
        }
        return applyModifier
            .width(288.dp)
            .height(408.dp)
    }

    Card(
        modifier = createModifier(),
        shape = RectangleShape,
        backgroundColor = if (isEnabledCard()) ibColorWhite else ibColorGrey100,
        border = null,
        elevation = dimenNone,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header and the condition icons use the cabin colour when the card is enabled
                // and fall back to ibColorGrey700 when it is disabled.
                UpsellingCardHeader(
                    cabinInfo = cabinInfo,
                    remainingSeats = cabinInfo.remainingSeats,
                    color = if (isEnabledCard()) cabinInfo.color else ibColorGrey700,
                )

                // weight(1f) gives the list the height left between the header and the bottom
                // controls inside the fixed-height card. This keeps the controls at the bottom,
                // and a long conditions list scrolls instead of pushing them off the card.
                LazyColumn(
                    modifier = Modifier
                        .padding(spacingRegular)
                        .weight(weight = 1f)
                ) {
                    items(cabinInfo.conditions) { condition ->
                        UpsellingItem(
                            drawableId = condition.icon,
                            text = condition.title,
                            color = if (isEnabledCard()) cabinInfo.color else ibColorGrey700
                        )
                    }
                }

                if (isEnabledCard()) {
                    // When enableButton is false, the button is drawn as selected and its tap is
                    // ignored, so onSelected is called only while enableButton is true. With
                    // enableButton true, isSelected mirrors cabinInfo.isSelected.
                    SelectCardButton(
                        modifier = Modifier.padding(horizontal = spacingRegular, vertical = 0.dp),
                        color = cabinInfo.color,
                        isSelected = if (enableButton) cabinInfo.isSelected else true,
                        onSelected = { if (enableButton) onSelected(cabinInfo) }
                    )
                    // Opens fare details through onInfoClick. Unlike the select button, it does
                    // not depend on enableButton.
                    NoRipplePlainButton(
                        modifier = Modifier.padding(
                            horizontal = spacingRegular,
                            vertical = spacingSemiRegular
                        ),
                        text = stringResource(R.string.label_see_fare_details),
                        style = labelLarge.copy(fontWeight = FontWeight.Bold),
                        onClick = { onInfoClick(cabinInfo) }
                    )
                } else {
                    // Shown in place of both buttons, so a disabled card offers neither a
                    // selection nor a details action.
                    InfoBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacingRegular),
                        text = if (isPrevTripIncompatible) {
                            // Here isPrevTripIncompatible is true, so the clash comes only from
                            // selectedOfferIds.
                            stringResource(R.string.label_incompatible_offer_segment)
                        } else {
                            // The previousTripSelection clashes with an incompatible class,
                            // whether or not the current selection also does.
                            stringResource(R.string.label_incompatible_offer_segment_outbound)
                        }
                    )
                }
            }
        })
}

/**
 * Previews an enabled select button on a dark background.
 */
@Preview(name = "UpsellingCardTags", locale = "es")
@Composable
fun PrevUpsellingCard() {
    IberiaTheme {
        LazyRow(
            modifier = Modifier.background(ibColorGrey800),
            contentPadding = PaddingValues(0.dp)
        ) {
            item {
                UpsellingCard(
                    cabinInfo = UpsellingMockedEntities.eco(crm = true, price = true),
                    enableButton = true,
                    onInfoClick = {},
                    onSelected = {}
                )
            }
        }
    }
}

/**
 * Previews the card with enableButton false, so the select button shows as selected and ignores
 * taps.
 */
@Preview(name = "UpsellingCardTags3", locale = "es")
@Composable
fun PrevUpsellingCard2() {
    IberiaTheme {
        LazyRow(
            modifier = Modifier.background(ibColorWhite),
            contentPadding = PaddingValues(0.dp)
        ) {
            item {
                UpsellingCard(
                    cabinInfo = UpsellingMockedEntities.clubPrime(plusPoints = true),
                    enableButton = false,
                    onInfoClick = {},
                    onSelected = {}
                )
            }
        }
    }
}

/**
 * Same disabled-button case as the previous preview, with horizontal padding around the row.
 */
@Preview(name = "UpsellingCardTags2", locale = "es")
@Composable
fun PrevUpsellingCard3() {
    IberiaTheme {
        LazyRow(
            modifier = Modifier.background(ibColorWhite),
            contentPadding = PaddingValues(horizontal = spacingSemiRegular)
        ) {
            item {
                UpsellingCard(
                    cabinInfo = UpsellingMockedEntities.club(refund = true, points = true),
                    enableButton = false,
                    onInfoClick = {},
                    onSelected = {}
                )
            }
        }
    }
}
