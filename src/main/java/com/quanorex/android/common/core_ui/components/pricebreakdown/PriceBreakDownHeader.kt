/*
 * Renders a tappable header for a price breakdown: a grey row with a flipped arrow icon beside an
 * uppercased title and a bold total price, and a thin red separator below it. Taps on the row are
 * forwarded to onCloseClick. A preview draws the header inside the app theme with sample text at
 * several font scales.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The title defaults to a string resource. totalPrice is shown exactly as given, so callers must
 * pass an amount that is already formatted, such as "€ 1,000.00".
 */
@Composable
fun PriceBreakDownHeader(
    modifier: Modifier = Modifier,
    title: UiText = UiText.StringResource(R.string.label_total),
    totalPrice: String,
    onCloseClick: () -> Unit
) {
    // The outer Column stacks the row above the separator. The caller's modifier is applied to the
    // row, not to this Column, so it never changes the separator.
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. The background comes before the paddings, so the grey also
        // fills the padded edges. The click handler comes after them, so only the area inside both
        // paddings responds to taps, with no ripple shown.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(ibColorGrey100)
                .padding(horizontal = spacingMedium)
                .padding(
                    top = spacingRegular,
                    bottom = spacingSemiRegular
                )
                .noRippleClickable { onCloseClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription makes screen readers skip the icon. rotate(180f) turns the
            // drawable upside down, and the small top padding moves it down next to the title.
            Image(
                painter = painterResource(id = R.drawable.ic_circle_arrow),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = spacingTiny)
                    .rotate(180f)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Kotlin's uppercase() uses Locale.ROOT, so the title's case conversion does not
                // change with the device locale.
                Text(
                    text = title.asComposableString().uppercase(),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = headlineMedium,
                )
                // The price reuses the headlineMedium style, changed only to size fontSizeL and
                // drawn in bold.
                Text(
                    text = totalPrice,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingTiny),
                    fontWeight = FontWeight.Bold,
                    style = headlineMedium.copy(fontSize = fontSizeL)
                )
            }
        }
        // The separator is spacingTiny tall and sits outside the clickable row, so tapping it does
        // not call onCloseClick.
        LineSeparator(
            height = spacingTiny,
            color = ibColorPrimaryRed500
        )
    }
}

@FontScalePreviews
@Composable
private fun PriceBreakDownHeaderPrev() = IberiaTheme {
    Surface(
        modifier = Modifier
            .background(Color.White)
            .padding(spacingMedium)
            .fillMaxWidth()
    ) {
        // A DynamicString title lets the preview show literal text instead of reading a string
        // resource.
        PriceBreakDownHeader(
            title = UiText.DynamicString("Description"),
            totalPrice = "€ 1,000.00",
            onCloseClick = {}
        )
    }
}
