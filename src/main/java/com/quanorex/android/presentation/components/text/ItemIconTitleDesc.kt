/*
 * Draws one list-style item: a tinted icon on the left, and a title above an optional description
 * on the right, all aligned to the top and start. Callers pass a drawable resource and the two
 * strings. The text styles and the icon tint fall back to theme values when not given. A preview
 * shows a sample inside the app theme.
 */
package com.quanorex.android.presentation.components.text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingTiny

/**
 * The caller's modifier reaches only the outer Row, and the children build their own modifiers, so
 * resizing the item leaves icon spacing and text padding unchanged. By default the title uses
 * labelLarge in grayDarker at medium weight.
 */
@Composable
fun ItemIconTitleDesc(
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int,
    title: String,
    titleStyle: TextStyle = labelLarge.copy(
        color = grayDarker,
        fontWeight = FontWeight.Medium
    ),
    description: String,
    descriptionStyle: TextStyle = bodySmall,
    color: Color? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has a null content description, so accessibility services treat it as
        // decorative. Its tint is never left off: a null color falls back to ibColorPrimaryRed500.
        Image(
            modifier = Modifier
                .padding(end = spacingRegular)
                .size(dimenRegular),
            painter = painterResource(id = drawableId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color ?: ibColorPrimaryRed500
            )
        )
        // The Row aligns children to the top, so this spacingTiny top padding shifts the text
        // block slightly down against the icon.
        Column(
            modifier = Modifier.padding(top = spacingTiny),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The dimenMinimum bottom padding applies even when the description is empty, so that
            // gap still sits below a lone title.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimenMinimum),
                text = title,
                textAlign = TextAlign.Start,
                style = titleStyle
            )
            // The description line is only shown when there is text for it
            if (description.isNotEmpty()) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = description,
                    textAlign = TextAlign.Start,
                    style = descriptionStyle
                )
            }
        }
    }
}

@Preview
@Composable
internal fun PrevItemIconTitleDesc() {
    IberiaTheme {
        // The long sample description shows how the text wraps beside the fixed-size icon.
        ItemIconTitleDesc(
            drawableId = R.drawable.ic_arrow_back_80,
            title = stringResource(id = R.string.app_name),
            description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
        )
    }
}
