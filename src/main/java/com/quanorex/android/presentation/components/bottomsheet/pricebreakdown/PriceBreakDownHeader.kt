/*
 * Draws the header of a price breakdown: a full-width grey row with a flipped arrow icon beside a
 * stacked label and price. Tapping the row calls onCloseClick, and no ripple is shown. A second
 * composable renders the header with sample data inside the app theme.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.fontSizeL
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * totalPrice is shown exactly as passed, with no formatting, so the caller must include any
 * currency symbol, as in the sample "$900".
 */
@Composable
fun PriceBreakDownHeader(
    modifier: Modifier = Modifier,
    totalPrice: String,
    onCloseClick: () -> Unit
) {
    // Modifier order matters here. The background comes before both paddings, so the grey fill
    // covers the padded edges. The click modifier comes after them, so it applies only to the
    // inner content area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(horizontal = spacingMedium)
            .padding(top = spacingRegular, bottom = spacingSemiRegular)
            .noRippleClickable { onCloseClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The icon is decorative, so it has no content description and is flipped by a 180-degree
        // rotation. Its spacingTiny top padding, with the row's top alignment, lowers it slightly
        // against the label.
        Image(
            painter = painterResource(id = R.drawable.ic_circle_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(top = spacingTiny)
                .rotate(180f)
        )

        // The start padding separates the text from the icon. fillMaxWidth lets the column take
        // the row width left over after the image.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Total Text
            Text(
                text = stringResource(id = R.string.label_total),
                modifier = Modifier.fillMaxWidth(),
                style = headlineMedium
            )

            // Total Price
            Text(
                text = totalPrice,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingTiny),
                style = headlineMedium.copy(fontSize = fontSizeL)
            )
        }
    }
}


@Composable
fun PriceBreakDownHeaderPrev() {
    IberiaTheme {
        // The close callback is empty, so tapping this rendering does nothing.
        PriceBreakDownHeader(
            totalPrice = "$900",
            onCloseClick = {

            }
        )
    }
}
