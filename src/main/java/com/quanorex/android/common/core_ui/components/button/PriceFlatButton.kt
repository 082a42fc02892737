/*
 * Renders a tappable row with an uppercase title over a bold price on the left and a red circular
 * arrow icon on the right. Both strings arrive as UiText and are resolved during composition, and
 * onclick is passed to the row through noRippleClickable. The outer Row draws a red bottom border,
 * and the Column takes whatever width the icon leaves.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.bottomBorder
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

import java.util.Locale

@Composable
fun PriceFlatButton(
    modifier: Modifier = Modifier,
    title: UiText,
    price: UiText,
    onclick: () -> Unit,
) {
    // Modifiers wrap in the order written, so bottomBorder sees the size that includes the bottom
    // spacingMedium padding, which leaves that gap between the text and the line.
    Row(
        modifier = modifier
            .bottomBorder(BorderStroke(dimenTiny, ibColorPrimaryRed500))
            .padding(bottom = spacingMedium)
            .noRippleClickable { onclick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the fixed-size icon leaves, so a long
        // title wraps here instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacingRegular, end = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Locale.ROOT makes the casing independent of the device language: "Lorem ipsum dolor
            // sit " becomes "LOREM IPSUM DOLOR SIT ", and a Turkish locale does not turn i into a
            // dotted İ.
            val titleUpperCase = title.asComposableString().uppercase(Locale.ROOT)
            Text(
                text = titleUpperCase,
                style = headlineMedium,
            )
            Text(
                text = price.asComposableString(),
                style = headlineMedium.copy(fontWeight = FontWeight.Bold),
            )
        }

        // The corner radius equals the icon size, which is more than half of it, so the red
        // background is a circle. Because background comes after padding, the padding stays
        // outside the circle. A null description gives accessibility services no label for this
        // arrow.
        Image(
            modifier = Modifier
                .padding(end = spacingRegular)
                .size(dimenRegular)
                .background(
                    ibColorPrimaryRed500,
                    RoundedCornerShape(dimenRegular),
                ),
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ibColorWhite),
        )
    }
}

/**
 * This preview differs from the second one only in its title, which is one word longer, and in its
 * price.
 */
@FontScalePreviews
@Composable
private fun PriceFlatButtonPrev() {
    IberiaTheme {
        PriceFlatButton(
            title = UiText.DynamicString("Lorem ipsum dolor sit "),
            price = UiText.DynamicString("123.45 €"),
            onclick = {},
        )
    }
}

@FontScalePreviews
@Composable
private fun PriceFlatButtonPrev2() {
    IberiaTheme {
        PriceFlatButton(
            title = UiText.DynamicString("Lorem ipsum dolor "),
            price = UiText.DynamicString("95.75 €"),
            onclick = {},
        )
    }
}
