/*
 * Renders a fixed-size upsell card for one CabinInfo, in one of two looks chosen by whether any of
 * the cabin's incompatible classes clash with the current or earlier offer selections. That clash
 * check runs first and drives each later branch: the border, the background, the accent colour of
 * the header and condition rows, and whether the bottom of the card shows select and details
 * buttons or an explanatory InfoBlock. The card keeps no state of its own. User actions reach the
 * caller only through onSelected and onInfoClick, and both receive the same CabinInfo. Three
 * previews show it with sample data.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.R as CoreUi
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.button.NoRipplePlainButton
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.components.button.SelectCardButton

/**
 * Builds the card from cabinInfo alone and recomputes the clash flags on every recomposition.
 * onSelected can only fire while enableButton is true, and onInfoClick is reachable only in the
 * non-clashing look.
 */
@Composable
fun UpsellingCard(
    modifier: Modifier = Modifier,
    cabinInfo: CabinInfo,
    enableButton: Boolean,
    onInfoClick: (CabinInfo) -> Unit,
    onSelected: (CabinInfo) -> Unit
) {
    // Is true when none of the incompatible offer ids is in selectedOfferIds. An empty
    // incompatibleCabinClasses list makes none() return true, so a cabin with no incompatibilities
    // always passes this check.
    val hasNoPreviousIncompatibleSegments =
        cabinInfo.incompatibleCabinClasses.none {
            cabinInfo.selectedOfferIds.contains(it.offerId)
        }
    // Is the same test against previousTripSelection. For example, if incompatibleCabinClasses
    // holds offerId "A" and only previousTripSelection contains "A", this flag is false and the
    // flag above stays true.
    val hasNoIncompatible =
        cabinInfo.incompatibleCabinClasses.none {
            cabinInfo.previousTripSelection.contains(it.offerId)
        }

    // The card is only selectable when no incompatible cabin class is chosen in this or the previous trip
    val fadeCard = hasNoPreviousIncompatibleSegments && hasNoIncompatible
    // In the clashing case the modifier gets graySemiLight on all four borders. Any modifier the
    // caller passed in is kept underneath in both branches.
    val cardModifier = if (!fadeCard) {
        modifier.bordersColors(
            graySemiLight,
            graySemiLight,
            graySemiLight,
            graySemiLight
        )
    } else {
        modifier
    }

    // The size is fixed at 288 by 408 dp with no elevation. The background switches from
    // ibColorWhite to ibColorGrey100 when a clash exists.
    Card(
        modifier = cardModifier
            .width(width = 288.dp)
            .height(height = 408.dp),
        shape = RectangleShape,
        backgroundColor = if (!fadeCard) ibColorGrey100 else ibColorWhite,
        elevation = dimenNone
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header takes the cabin's own colour only when there is no clash, and
            // ibColorGrey700 otherwise. remainingSeats is passed through unchanged as the string
            // held in cabinInfo.
            UpsellingCardHeader(
                cabinInfo = cabinInfo,
                remainingSeats = cabinInfo.remainingSeats,
                color = if (!fadeCard) ibColorGrey700 else cabinInfo.color
            )

            // weight(1f) makes the condition list take whatever height the header and bottom
            // controls leave inside the fixed card. This pins the buttons or InfoBlock to the
            // bottom, and the list scrolls if there are too many conditions to fit.
            LazyColumn(
                modifier = Modifier
                    .padding(spacingRegular)
                    .weight(weight = 1f)
            ) {
                // There is one row per condition, in list order. An empty conditions list leaves
                // blank space of the same weighted height.
                items(cabinInfo.conditions) { condition ->
                    UpsellingItem(
                        drawableId = condition.icon,
                        text = condition.title,
                        color = if (!fadeCard) ibColorGrey700 else cabinInfo.color
                    )
                }
            }
            // Only a non-clashing card offers selection and fare details. A clashing card shows
            // just an explanation.
            if (fadeCard) {
                // When enableButton is false the button is drawn as selected whatever
                // cabinInfo.isSelected says, and the click lambda below does nothing.
                SelectCardButton(
                    modifier = Modifier.padding(
                        horizontal = spacingRegular
                    ),
                    color = cabinInfo.color,
                    isSelected = if (enableButton) cabinInfo.isSelected else true,
                    onSelected = {
                        if (enableButton) {
                            // The callback gets the whole CabinInfo, not a flag, so the caller
                            // decides what the new selection state is.
                            onSelected(cabinInfo)
                        }
                    }
                )

                // Opens the fare details by handing the same CabinInfo back through onInfoClick.
                // The label is bold labelLarge text.
                NoRipplePlainButton(
                    modifier = Modifier.padding(horizontal = spacingRegular, vertical = spacingSemiRegular),
                    text = stringResource(id = R.string.label_see_fare_details),
                    style = labelLarge.copy(fontWeight = FontWeight.Bold),
                    onClick = {
                        onInfoClick(cabinInfo)
                    }
                )
            } else {
                // This branch runs only when at least one of the two clash flags is false. That
                // fact picks which message shows below.
                InfoBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    text = if (hasNoIncompatible) {
                        // Here previousTripSelection has no clash, so the failed check must have
                        // been selectedOfferIds. In the example with "A" only in selectedOfferIds,
                        // this text is shown.
                        stringResource(R.string.label_incompatible_offer_segment)
                    } else {
                        // This text is chosen whenever previousTripSelection contains an
                        // incompatible offer id, even if selectedOfferIds also clashes.
                        stringResource(id = R.string.label_incompatible_offer_segment_outbound)
                    }
                )
            }
        }
    }
}

/**
 * The sample has an empty incompatibleCabinClasses list, so both flags are true and the preview
 * shows the selectable look with buttons and the black accent.
 */
@Preview
@Composable
fun PrevUpsellingCard() {
    IberiaTheme {
        // With enableButton true and isSelected false, the select button is drawn unselected, and
        // clicks reach the empty onSelected lambda.
        UpsellingCard(
            cabinInfo =
            CabinInfo(
                id = "",
                incompatibleCabinClasses = emptyList(),
                color = Color.Black,
                name = "Standard",
                price = UiPrice.SimplePrice(amount = 100.0),
                conditions = listOf(
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Included food"),
                        description = UiText.DynamicString("")
                    ),
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Transfer fee: Upto EUR 70 ($83.09) if Airport change"),
                        description = UiText.DynamicString("")
                    ),
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Priority check-in and baggage drop"),
                        description = UiText.DynamicString("")
                    )
                ),
                isSelected = false,
                remainingSeats = "6",
                selectedOfferIds = emptyList()
            ),
            enableButton = true,
            onInfoClick = { },
            onSelected = { }
        )
    }
}

/**
 * This preview also passes no incompatible classes and enableButton true, so it renders the
 * selectable, unselected look too.
 */
@Preview
@Composable
fun PrevUpsellingCard2() {
    IberiaTheme {
        UpsellingCard(
            cabinInfo =
            CabinInfo(
                id = "",
                incompatibleCabinClasses = emptyList(),
                color = Color.Black,
                name = "Standard",
                price = UiPrice.SimplePrice(amount = 100.0),
                conditions = listOf(
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Included food"),
                        description = UiText.DynamicString("")
                    ),
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Transfer fee: Upto EUR 70 ($83.09) if Airport change"),
                        description = UiText.DynamicString("")
                    ),
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Priority check-in and baggage drop"),
                        description = UiText.DynamicString("")
                    )
                ),
                isSelected = false,
                remainingSeats = "6",
                selectedOfferIds = emptyList()
            ),
            enableButton = true,
            onInfoClick = { },
            onSelected = { }
        )
    }
}

/**
 * This is another sample with an empty incompatibility list, so the InfoBlock branch does not
 * appear in any of the three previews.
 */
@Preview
@Composable
fun PrevUpsellingCard3() {
    IberiaTheme {
        UpsellingCard(
            cabinInfo =
            CabinInfo(
                id = "",
                incompatibleCabinClasses = emptyList(),
                color = Color.Black,
                name = "Standard",
                price = UiPrice.SimplePrice(amount = 100.0),
                conditions = listOf(
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Included food"),
                        description = UiText.DynamicString("")
                    ),
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Transfer fee: Upto EUR 70 ($83.09) if Airport change"),
                        description = UiText.DynamicString("")
                    ),
                    CabinConditionInfo(
                        icon = CoreUi.drawable.ic_check_circle,
                        title = UiText.DynamicString("Priority check-in and baggage drop"),
                        description = UiText.DynamicString("")
                    )
                ),
                isSelected = false,
                remainingSeats = "6",
                selectedOfferIds = emptyList()
            ),
            enableButton = true,
            onInfoClick = { },
            onSelected = { }
        )
    }
}
