/*
 * Draws one tappable ancillary card: a fixed-height row split into equal halves, with an image
 * panel on the left and a text panel on the right. AncillaryItem holds no state of its own.
 * showTick only decides whether a tick badge is drawn, and a tap anywhere on the row hands the
 * caller's id back through onClick. LinkWithArrowText lays out the bottom label and its arrow, and
 * the preview shows two cards stacked.
 */
package com.quanorex.android.presentation.components.ancillaries

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.VSpacer
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular

/**
 * The caller supplies img as a drawable resource id. One onClick lambda can serve many cards,
 * because each card passes its own id back.
 */
@Composable
fun AncillaryItem(
    img: Int,
    title: String,
    accessText: String,
    promoInfo: String,
    id: String,
    showTick: Boolean,
    onClick: (String) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        elevation = 2.dp
    ) {
        // The clickable is set on this row rather than on the Card, so the whole 170dp-high area,
        // both halves included, is the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .clickable {
                    onClick(id)
                }
        ) {
            // Both halves use weight(1f), so the row's width is split evenly; a 360dp-wide card
            // gives each half 180dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(ibColorGrey100)
            ) { //start box (ancillary image)
                // The tick is emitted before the main image. Box draws later children on top, so
                // where the two overlap, the centered image covers the tick.
                if (showTick) {
                    Image(
                        painter = painterResource(R.drawable.ic_anc_tick),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = spacingMedium)
                    )
                }

                Image(
                    painter = painterResource(img),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .align(Alignment.Center)
                )
            }

            // SpaceBetween pins the first child to the top and the last to the bottom, so the link
            // row sits at the panel's foot whatever the length of the title.
            Column(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingRegular, vertical = 0.dp)
                    .weight(1f)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.padding(top = spacingRegular),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = headlineBig
                    )
                    VSpacer(spacingMedium)
                    Text(
                        text = promoInfo,
                        style = labelMedium
                    )
                }

                // With fill = false, the row may claim at most the height left over after the
                // title block, but it stays only as tall as its content. That lets SpaceBetween
                // still push it down to the bottom.
                Row(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(bottom = spacingMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LinkWithArrowText(text = accessText)
                }
            }


        }
    }
}

/**
 * The modifier parameter is applied only to the outer Row, not to the text or the icon.
 */
@Composable
private fun LinkWithArrowText(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int = R.drawable.ic_arrow_right,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text and icon share the width left after the fixed spacer in a 9:1 ratio; with 100dp
        // left, the text gets 90dp and the icon 10dp.
        Text(
            text,
            modifier = Modifier.weight(0.9f),
            style = bodySemibold
        )
        Spacer(Modifier.width(spacingMedium))
        // The arrow's height is fixed to dimenRegular and its width comes from its weight, and its
        // tint overrides the drawable's own colours.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .height(dimenRegular)
                .weight(0.1f),
            tint = ibColorPrimaryRed500
        )
    }
}

@Composable
@Preview
private fun PreviewAncillaryItem() {
    // The preview stacks two identical cards with a spacer between them and passes no-op click
    // handlers, so it shows the layout only.
    Column(
        modifier = Modifier
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AncillaryItem(
            img = R.drawable.anc_seat_img,
            title = "Elige tu asiento",
            accessText = "long text lore ipsum long text",
            promoInfo = "long text lore ipsum long text",
            id = "",
            showTick = true
        ) {}
        VSpacer(spacingRegular)
        AncillaryItem(
            img = R.drawable.anc_seat_img,
            title = "Elige tu asiento",
            accessText = "long text lore ipsum long text",
            promoInfo = "long text lore ipsum long text",
            id = "",
            showTick = true
        ) {}
    }
}
