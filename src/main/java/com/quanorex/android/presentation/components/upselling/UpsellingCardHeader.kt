/*
 * Draws the top of an upselling card: a row with the cabin name and an optional remaining-seats
 * label on the left, the current price and an optional outdated price on the right, then a
 * separator line in the given colour. The caller's `color` tints both the name and the separator,
 * except that primary red is swapped for grey on the name only. The preview functions wrap the
 * header in the app theme with fixed sample cabins and prices.
 */
package com.quanorex.android.presentation.components.upselling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.outdatedPrice
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

import java.util.Locale

@Composable
fun UpsellingCardHeader(
    modifier: Modifier = Modifier,
    cabinInfo: CabinInfo,
    remainingSeats: String?,
    color: Color
) {
    // Only the top edge gets spacing here, so the separator sits directly on the bottom of
    // whatever follows in the card.
    Box(
        modifier = modifier.padding(
            top = spacingLarge
        )
    ) {
        // Horizontal padding stacks across nesting: this column, the row and the left inner column
        // each add spacingMedium, so the name is inset three times that from the box edge, while
        // the prices are inset twice.
        Column(
            modifier = Modifier.padding(
                horizontal = spacingMedium
            )
        ) {
            // Because the two children carry weights 0.7 and 0.3, they take all the width and
            // SpaceBetween has nothing left to spread; for a 200dp row the name side gets 140dp
            // and the price side 60dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = spacingMedium
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Long cabin names wrap inside this 70% share instead of pushing the prices off
                // screen.
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacingMedium)
                        .weight(0.7f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = cabinInfo.name,
                        // The primary red is not used for the cabin name; it falls back to grey
                        style = headlineMedium
                            .copy(
                                color = if (color != ibColorPrimaryRed500) color
                                else ibColorGrey700,
                                fontWeight = FontWeight.Bold
                            )
                    )
                    // A null seat count still composes this Text with an empty string, so the
                    // bottom spacing and one empty line of height stay in the layout.
                    Text(
                        text = remainingSeats?.let {
                            // For a count of "3" the resource's {{remaining}} placeholder becomes
                            // "3" and the whole label is uppercased; Locale.ROOT keeps the
                            // uppercasing the same on every device language.
                            stringResource(id = R.string.label_remaining_seats)
                                .replace("{{remaining}}", it)
                        }
                            ?.uppercase(Locale.ROOT) ?: "",
                        modifier = Modifier
                            .padding(
                                bottom = spacingSmall
                            ),
                        textAlign = TextAlign.Center,
                        style = labelSmallBoldMid.copy(
                            color = ibColorGrey500
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .weight(0.3f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // The price goes through asUiText and asAnnotatedString, so any formatting
                    // that UiPrice carries reaches the Text as an annotated string.
                    Text(
                        text = cabinInfo.price.asUiText()
                            .asAnnotatedString(
                            ),
                        modifier = Modifier.padding(
                            start = spacingSmall
                        ),
                        style = headlineMedium
                            .copy(
                                color = ibColorGrey800,
                                fontWeight = FontWeight.Bold
                            )
                    )
                    // With no outdated price the right column holds just the current price, still
                    // centred vertically against the left column.
                    cabinInfo.outdatedPrice?.let { previousPrice ->
                        Text(
                            text = previousPrice.asUiText()
                                .asAnnotatedString(),
                            modifier = Modifier.padding(
                                start = spacingSmall
                            ),
                            style = outdatedPrice
                        )
                    }
                }
            }
            // The separator takes the raw `color` argument, so a primary red header keeps a red
            // line even though the name above it shows in grey.
            LineSeparator(
                color = color
            )
        }
    }
}

@FontScalePreviews
@Composable
fun PreviewUpsellingCardHeaderNormal() {
    // The theme wrapper is what lets the spacing, typography and colour values used by the header
    // resolve in the preview.
    IberiaTheme {
        UpsellingCardHeader(
            cabinInfo = CabinInfo(
                name = "PREMIUM BUSINESS",
                price = UiPrice.SimplePrice(100.0),
                outdatedPrice = UiPrice.SimplePrice(120.0),
                color = ibColorGrey600
            ),
            remainingSeats = null,
            color = ibColorGrey600
        )
    }
}

@FontScalePreviews
@Composable
fun PreviewUpsellingCardHeaderDiscount() {
    IberiaTheme {
        // Passing the word "REMAINING" as the count shows how the label looks with the placeholder
        // filled, uppercased, under an outdated price of 432 above a current price of 324.
        UpsellingCardHeader(
            cabinInfo = CabinInfo(
                name = "PREMIUM BUSINESS",
                price = UiPrice.SimplePrice(324.0),
                outdatedPrice = UiPrice.SimplePrice(432.0),
                color = ibColorGrey600
            ),
            remainingSeats = "REMAINING",
            color = ibColorGrey600
        )
    }
}

@FontScalePreviews
@Composable
fun PreviewUpsellingCardHeaderNoSeats() {
    IberiaTheme {
        // This preview uses the same sample cabin with no seat count, so only the empty label line
        // shows under the name.
        UpsellingCardHeader(
            cabinInfo = CabinInfo(
                name = "PREMIUM BUSINESS",
                price = UiPrice.SimplePrice(100.0),
                outdatedPrice = UiPrice.SimplePrice(120.0),
                color = ibColorGrey600
            ),
            remainingSeats = null,
            color = ibColorGrey600
        )
    }
}
