/*
 * Renders the header of an upselling flight card as a two-column row with a separator line below
 * it. The left column holds the cabin name and an optional remaining-seats label. The right column
 * holds the current price and, when present, an outdated price. The `color` parameter tints both
 * the title and the separator, except that the primary red accent turns the title grey. The three
 * previews render the header with a green accent, with a red accent plus an outdated price, and
 * with no seat count.
 */
package com.quanorex.android.common.core_ui.components.card.flight.upselling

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
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.outdatedPrice
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The seat label and the accent come only from the `remainingSeats` and `color` parameters, never
 * from the matching fields of `cabinInfo`, so callers must pass them explicitly.
 */
@Composable
fun UpsellingCardHeader(
    modifier: Modifier = Modifier,
    cabinInfo: CabinInfo,
    remainingSeats: String?,
    color: Color
) {

    // Top padding is chained after the caller's modifier, so it adds to any padding the caller
    // already applied.
    Box(
        modifier = modifier
            .padding(top = spacingLarge),
        contentAlignment = Alignment.TopStart
    ) {
        // This horizontal padding applies to the separator as well as the row, so the line is
        // inset once while the texts are inset further by the nested paddings.
        Column(modifier = Modifier.padding(horizontal = spacingMedium)) {
            // The row and the name column each add spacingMedium of horizontal padding on top of
            // this column's, so the cabin name starts three spacingMedium steps in from the box
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingMedium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 0.7 and 0.3 weights split the row width between the name column and the
                // price column. A long name is therefore constrained to its share and cannot push
                // the price out.
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacingMedium)
                        .weight(0.7f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = cabinInfo.name,
                        style = headlineMedium.copy(
                            // The primary red accent shows the title in grey instead
                            color = if (color == ibColorPrimaryRed500) ibColorGrey700 else color,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // When `remainingSeats` is null this Text is still composed with an empty
                    // string, so it keeps its bottom padding in the layout.
                    Text(
                        text = remainingSeats?.let {
                            // The resource is read only for a non-null count. Its `{{remaining}}`
                            // placeholder is replaced by the count, and the whole result is then
                            // uppercased.
                            stringResource(
                                R.string.label_remaining_seats
                            ).replace("{{remaining}}", remainingSeats)
                        }?.uppercase() ?: "",
                        modifier = Modifier.padding(bottom = spacingSmall),
                        style = labelSmallBoldMid.copy(color = ibColorGrey500),
                        textAlign = TextAlign.Center
                    )
                }

                Column(
                    modifier = Modifier.weight(0.3f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // The price is always shown, even when it is `UiPrice.EmptyPrice` as in the
                    // previews, after being converted through UiText into an annotated string.
                    Text(
                        text = cabinInfo.price.asUiText().asAnnotatedString(),
                        modifier = Modifier.padding(start = spacingSmall),
                        style = headlineMedium.copy(
                            color = ibColorGrey800,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The outdated price appears under the current price only when it is non-null,
                    // styled with the theme's `outdatedPrice` style.
                    cabinInfo.outdatedPrice?.let {
                        Text(
                            text = it.asUiText().asAnnotatedString(),
                            modifier = Modifier.padding(start = spacingSmall),
                            style = outdatedPrice
                        )

                    }
                }
            }
            // The separator uses the raw accent color, so a red accent still gives a red line even
            // though the title turns grey.
            LineSeparator(color = color)
        }
    }
}

@FontScalePreviews
@Composable
fun PreviewUpsellingCardHeaderNormal() {
    // All previews wrap the header in the app theme so theme-dependent styles resolve as they
    // would at runtime.
    com.quanorex.android.common.core_ui.theme.IberiaTheme {
        UpsellingCardHeader(
            cabinInfo = CabinInfo(
                name = "NAME",
                remainingSeats = "1",
                price = UiPrice.EmptyPrice,
                outdatedPrice = null,
                color = ibColorSecondaryGreen
            ),
            remainingSeats = "1",
            color = ibColorSecondaryGreen,
        )
    }
}

/**
 * With the red accent, the title renders grey while the separator stays red, and 1000.0 shows as
 * the outdated price.
 */
@FontScalePreviews
@Composable
fun PreviewUpsellingCardHeaderDiscount() {
    com.quanorex.android.common.core_ui.theme.IberiaTheme {
        UpsellingCardHeader(
            cabinInfo = CabinInfo(
                name = "NAME",
                remainingSeats = "1",
                price = UiPrice.EmptyPrice,
                outdatedPrice = UiPrice.SimplePrice(1000.0),
                color = ibColorPrimaryRed500
            ),
            remainingSeats = "1",
            color = ibColorPrimaryRed500,
        )
    }
}

@FontScalePreviews
@Composable
fun PreviewUpsellingCardHeaderNoSeats() {
    // `cabinInfo` carries "10" seats, but the parameter is null, so no seat label is shown.
    com.quanorex.android.common.core_ui.theme.IberiaTheme {
        UpsellingCardHeader(
            cabinInfo = CabinInfo(
                name = "NAME",
                remainingSeats = "10",
                price = UiPrice.EmptyPrice,
                outdatedPrice = null,
                color = ibColorSecondaryGreen
            ),
            remainingSeats = null,
            color = ibColorSecondaryGreen,
        )
    }
}
