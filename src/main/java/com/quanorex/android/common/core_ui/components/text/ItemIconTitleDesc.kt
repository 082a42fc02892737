/*
 * Renders an item with a tinted icon beside a title on one row and a description below it,
 * indented under the title. Colors and text styles default to theme values, and any of them can be
 * overridden per call. The preview function shows the item inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.text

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The caller's modifier applies only to the outer Column, and every child starts from a fresh
 * Modifier. Because modifier comes before the required drawableId, a caller that skips modifier
 * must pass the remaining arguments by name.
 */
@Composable
fun ItemIconTitleDesc(
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int,
    title: String,
    titleStyle: TextStyle = labelLarge.copy(
        color = ibColorGrey700,
        fontWeight = FontWeight.Medium
    ),
    description: String,
    descriptionStyle: TextStyle = bodySmall,
    color: Color? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The icon is centered vertically against the title, so a title that wraps to two lines
        // keeps the icon beside its middle.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null contentDescription, accessibility services skip the icon and read only
            // the title. When color is null, the tint falls back to ibColorPrimaryRed500.
            Image(
                painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = spacingRegular)
                    .size(dimenRegular),
                colorFilter = ColorFilter.tint(color = color ?: ibColorPrimaryRed500),
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = titleStyle
            )
        }

        // The 32.dp indent is fixed and not computed from dimenRegular plus spacingRegular. If
        // either theme value changes, update this indent to keep the description aligned under the
        // title.
        Column(
            modifier = Modifier.padding(start = 32.dp, top = spacingTiny),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the description is empty, the Column is still composed. Its spacingTiny top
            // padding therefore still adds a small gap below the row.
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

@FontScalePreviews
@Composable
fun PrevItemIconTitleDesc() {
    IberiaTheme {
        // Only the required arguments are passed, so the preview shows the default title style and
        // the red tint.
        ItemIconTitleDesc(
            drawableId = R.drawable.ic_user_checkin,
            title = "Check-In Online",
            description = "Please note that check-in online opens 24 hours before the scheduled departure time of your flight.",
        )
    }
}
