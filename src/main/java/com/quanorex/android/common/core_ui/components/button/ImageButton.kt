/*
 * Draws a full-width icon button with an optional centered label, laid out either as a row with
 * the icon left of the text or as a column with the icon above it. ImageButton builds one
 * container modifier for width, padding, click handling and dimming, then picks the layout. The
 * shared private helper draws the icon and label using whatever modifiers the chosen layout passes
 * in. Two previews render each layout inside the theme.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The click handler is attached only when enabled is true and onClick is non-null. A disabled
 * button still takes its full space but is drawn at half opacity. A null iconColor leaves the
 * drawable in its own colors.
 */
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconColor: Color? = ibColorPrimaryRed500,
    textValue: UiText? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    iconToTheLeft: Boolean
) {
    // Buttons without a label get more room around the icon
    val contentSpacing = if (textValue != null) spacingRegular else spacingLarge

    // Padding is added only along the axis the content runs. With a label, row mode gets
    // spacingRegular on the left and right and none above or below, and column mode gets the
    // reverse. The clickable modifier comes after padding in the chain, so taps on the padding
    // itself do not fire onClick.
    val containerModifier = modifier
        .fillMaxWidth()
        .padding(
            horizontal = if (iconToTheLeft) contentSpacing else spacingNone,
            vertical = if (iconToTheLeft) spacingNone else contentSpacing
        )
        .then(
            if (enabled && onClick != null) Modifier.noRippleClickable { onClick() }
            else Modifier
        )
        .alpha(if (enabled) 1f else .5f)

    // Both children are centered as a group, and the text's start padding of spacingSmall keeps it
    // apart from the icon.
    if (iconToTheLeft) {
        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageBtnContent(
                iconModifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterVertically),
                textModifier = Modifier.padding(start = spacingSmall),
                iconId = iconId,
                iconColor = iconColor,
                textValue = textValue
            )
        }
    } else {
        // Column content starts at the top-left. The icon is centered by its own align, and the
        // text fills the width and uses TextAlign.Center, so both still appear centered.
        Column(
            modifier = containerModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ImageBtnContent(
                iconModifier = Modifier
                    .size(dimenRegular)
                    .align(Alignment.CenterHorizontally),
                textModifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingTiny),
                iconId = iconId,
                iconColor = iconColor,
                textValue = textValue
            )
        }
    }

}

/**
 * Places only the modifiers it receives, so all layout decisions stay in ImageButton.
 */
@Composable
private fun ImageBtnContent(
    iconModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    iconColor: Color?,
    textValue: UiText?
) {
    // The null content description marks the icon as decorative for accessibility. A tint filter
    // is applied only when a color is given.
    Image(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = iconModifier,
        colorFilter = iconColor?.let { ColorFilter.tint(it) }
    )
    // Without a label only the icon is drawn, and textModifier is never used.
    textValue?.let {
        Text(
            text = it.asComposableString(),
            modifier = textModifier,
            textAlign = TextAlign.Center,
            style = labelLarge
        )
    }
}

/**
 * Renders the column layout at each font scale the annotation covers.
 */
@FontScalePreviews
@Composable
fun ImageButtonIconAbove() {
    IberiaTheme {
        ImageButton(
            iconId = R.drawable.ic_acess_wheelchair,
            textValue = "Special assistance".asUiText(),
            iconToTheLeft = false
        )
    }
}

/**
 * Renders the row layout at each font scale, for comparison with the preview above.
 */
@FontScalePreviews
@Composable
fun ImageButtonIconLeft() {
    IberiaTheme {
        ImageButton(
            iconId = R.drawable.ic_acess_wheelchair,
            textValue = "Special assistance".asUiText(),
            iconToTheLeft = true
        )
    }
}
