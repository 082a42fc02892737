/*
 * Renders a centered, bold, full-width line of text that ends with an inline icon and runs the
 * callback when tapped anywhere on it. A map of inline content keyed by id supplies the icon, and
 * the annotated string reserves a slot under that same id.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun LinkableTextWithIcon(
    modifier: Modifier = Modifier,
    text: UiText,
    @DrawableRes icon: Int = R.drawable.ic_external_link,
    onClick: () -> Unit
) {
    // The placeholder is fontSizeXL wide and fontSizeM tall, centered on the text line. The Box
    // fills that slot so the Icon sits in its middle. This key must equal the id passed to
    // appendInlineContent, or no icon is drawn.
    val inlineContent: Map<String, InlineTextContent> = mapOf(
        Pair(
            "idIcon",
            InlineTextContent(
                Placeholder(fontSizeXL, fontSizeM, PlaceholderVerticalAlign.TextCenter),
                children = {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { // Ensure centering
                        // The icon is decorative, so it has no content description. The start
                        // padding keeps a gap between the last word and the icon, and the tint
                        // comes from a fixed color constant.
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            modifier = Modifier.padding(start = spacingSmall),
                            tint = ibColorPrimaryRed500
                        )
                    }
                }
            )
        )
    )
    // The no-ripple click covers the whole full-width text, icon included. The bold weight
    // overrides the base style's weight.
    Text(
        text = buildAnnotatedString {
            append(text.asComposableString())
            // Adds the icon slot after the text. "[icon" is the alternate text that stands in when
            // no inline content matches the id.
            appendInlineContent("idIcon", "[icon")
        }, modifier = modifier
            .fillMaxWidth()
            .noRippleClickable { onClick() },
        textAlign = TextAlign.Center,
        inlineContent = inlineContent,
        style = bodySemibold.copy(fontWeight = FontWeight.Bold)
    )
}

@FontScalePreviews
@Composable
private fun LinkableTextWithIconPrev() {
    IberiaTheme {
        LinkableTextWithIcon(text = "Récord vuelos sin escalas".asUiText(), onClick = { })
    }
}
