/*
 * Renders a centered two-line header, with an upper-cased title above a lighter grey subtitle.
 * Both lines come from UiText values turned into annotated strings, and each is limited to one
 * line.
 */
package com.quanorex.android.features.booking.features.booking.upselling.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.toUpperCase

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun UpsellingHeader(
    modifier: Modifier = Modifier,
    title: UiText,
    subtitle: UiText,
) {
    // Because spacedBy uses CenterVertically, the two texts keep a tiny fixed gap and stay
    // centered as a pair when the caller's modifier makes the column taller than its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacingTiny, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // toUpperCase on the AnnotatedString upper-cases the letters using the current locale and
        // keeps any span styling; with maxLines = 1, a long title is cut at one line.
        Text(
            text = title.asAnnotatedString().toUpperCase(),
            maxLines = 1,
            style = bodySmallMedium.copy(fontSize = fontSize2XS),
        )
        // The subtitle keeps the base body size but is set to grey and normal weight. The title
        // keeps the medium weight but uses the smaller 2XS size.
        Text(
            text = subtitle.asAnnotatedString(),
            maxLines = 1,
            style = bodySmallMedium.copy(
                color = ibColorGrey600,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@FontScalePreviews
@Composable
private fun UpsellingHeaderPrev() {
    IberiaTheme {
    }
}
