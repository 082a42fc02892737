/*
 * Draws a flat, rectangular tag from a TagModel: a card filled with the model's container color,
 * holding one line of text and an optional tinted icon to its right. Every visual choice comes
 * from the model passed in, and the composable keeps no state of its own. A private preview
 * renders three sample tags under the FontScalePreviews annotation.
 */
package com.quanorex.android.common.core_ui.components.tag

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.toUpperCase

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey400
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPlatinum
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun TagText(modifier: Modifier = Modifier, tagModel: TagModel) {
    // The card has zero elevation and a border dimenMinimum wide. For an opaque container the
    // border uses the container color, so it blends into the fill; for example, an ibColorGrey100
    // container gets an ibColorGrey100 border.
    Card(
        modifier = modifier.accessibilityBlock(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = tagModel.containerColor, contentColor = tagModel.contentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = dimenNone),
        // A transparent container is outlined with the content color instead
        border = BorderStroke(dimenMinimum, SolidColor(if (tagModel.containerColor == Color.Transparent) tagModel.contentColor else tagModel.containerColor)),
    ) {
        Row(modifier = Modifier.padding(horizontal = spacingSmall, vertical = spacingTiny), verticalAlignment = Alignment.CenterVertically) {
            // Uppercasing is applied after the UiText is turned into an annotated string, so a
            // text of "Text" shows as "TEXT" when uppercased is true.
            Text(
                text = if (tagModel.uppercased) tagModel.text.asAnnotatedString().toUpperCase() else tagModel.text.asAnnotatedString(),
                style = tagModel.style.copy(color = tagModel.contentColor),
            )
            // The icon is a drawable resource id. When it is null, the Image and its start padding
            // are both skipped, so the text sits alone in the row.
            tagModel.icon?.let {
                // The image has a null contentDescription, and the tint makes the icon match the
                // text color.
                Image(modifier = Modifier.padding(start = spacingSmall).size(dimenSemiRegular), painter = painterResource(id = it), contentDescription = null, colorFilter = ColorFilter.tint(tagModel.contentColor))
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun TagTextPrev() {
    IberiaTheme {
        // The white background lets the outline of the transparent sample show against the page.
        Column(modifier = Modifier.background(ibColorWhite)) {
            // A transparent container with ibColorGrey800 content gives an outlined tag whose text
            // and border are both grey 800.
            TagText(
                tagModel = TagModel(
                    text = "Text".asUiText(),
                    containerColor = Color.Transparent,
                    contentColor = ibColorGrey800,
                    style = bodySemibold,
                    uppercased = false,
                    icon = null,
                ),
            )
            Spacer(modifier = Modifier.height(height = dimenMedium))
            // A filled sample with an opaque container, so its border merges into the fill.
            TagText(
                tagModel = TagModel(
                    text = "Text".asUiText(),
                    containerColor = ibColorGrey100,
                    contentColor = ibColorGrey700,
                    style = bodySmall,
                    uppercased = false,
                    icon = null,
                ),
            )
            Spacer(modifier = Modifier.height(height = dimenMedium))
            // An uppercased sample, which renders "Text" as "TEXT" in labelSmallBoldMid on
            // ibColorGrey400.
            TagText(
                tagModel = TagModel(
                    text = "Text".asUiText(),
                    containerColor = ibColorGrey400,
                    contentColor = ibColorPlatinum,
                    uppercased = true,
                    style = labelSmallBoldMid,
                    icon = null,
                ),
            )
        }
    }
}
