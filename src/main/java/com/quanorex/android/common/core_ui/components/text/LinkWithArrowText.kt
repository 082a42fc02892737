/*
 * Draws compact link-style rows in Compose that pair a semibold label with an arrow drawable,
 * sized and spaced by the theme's dimensions. LinkWithArrowText always shows the text and then an
 * optional quarter-turned icon. It has no click handler of its own, so any clickability must come
 * through the caller's modifier. LinkWithArrowTypeText makes the whole row clickable and uses the
 * Type variant to pick the element order and which way the shared right-arrow drawable points.
 * Three previews render each case on a white background.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CustomMessage
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The modifier is applied only to the Row, so any size, padding or click handling the caller sets
 * covers the whole row, not the text or the icon alone. The icon defaults to the right arrow, but
 * any drawable resource id can be passed.
 */
@CustomMessage("Ver como mejorarlo o usar un LinkableTextWithIcon")
@Composable
fun LinkWithArrowText(
    modifier: Modifier = Modifier,
    text: UiText,
    icon: Int = R.drawable.ic_arrow_right,
    rotateArrow: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text.asComposableString(),
            style = bodySemibold
        )

        Spacer(modifier = Modifier.width(spacingMedium))

        // Because contentDescription is null, accessibility services read only the label. When
        // rotateArrow is true the icon turns 90 degrees clockwise, so a right arrow points down.
        // Rotation changes only how the icon is drawn, not its measured size.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .rotate(if (rotateArrow) 90f else 0f)
                .height(dimenRegular),
        )
    }
}

@Composable
fun LinkWithArrowTypeText(
    modifier: Modifier = Modifier,
    type: Type,
    onClick: () -> Unit,
) {
    // The caller's modifier comes before clickable, so any padding it adds lies outside the tap
    // area. The tap area covers the arrow, spacer and title together.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left: arrow, spacer, title. Right: title, spacer, arrow.
        when (type) {
            is Type.Right -> {
                Text(
                    text = type.title.asComposableString(),
                    style = bodySemibold
                )
            }

            is Type.Left -> {
                // The left case reuses the right-arrow drawable and turns it 180 degrees so it
                // points left. No separate left-arrow resource is needed.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimenRegular)
                        .rotate(180f)
                )
            }
        }

        Spacer(modifier = Modifier.width(spacingMedium))

        // This second when mirrors the first, so each variant yields one Text and one Image, with
        // the shared Spacer between them.
        when (type) {
            is Type.Right -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimenRegular)
                )
            }

            is Type.Left -> {
                Text(
                    text = type.title.asComposableString(),
                    style = bodySemibold
                )
            }
        }
    }
}

/**
 * Passes the default arrow icon explicitly and leaves rotateArrow false, so the arrow points
 * right.
 */
@Preview
@Composable
private fun Preview() {
    LinkWithArrowText(
        modifier = Modifier.background(ibColorWhite),
        text = UiText.DynamicString("Accede a la info"),
        icon = R.drawable.ic_arrow_right,
    )
}

@Preview
@Composable
private fun LinkWithArrowTextLeftPrev() {
    // Shows the Left variant: a left-pointing arrow before the title.
    LinkWithArrowTypeText(
        modifier = Modifier.background(ibColorWhite),
        type = Type.Left(UiText.DynamicString("Anterior")),
        onClick = {}
    )
}

@Preview
@Composable
private fun LinkWithArrowTextRightPrev() {
    // Shows the Right variant: the title followed by an unrotated arrow.
    LinkWithArrowTypeText(
        modifier = Modifier.background(ibColorWhite),
        type = Type.Right(UiText.DynamicString("Siguiente")),
        onClick = {}
    )
}
