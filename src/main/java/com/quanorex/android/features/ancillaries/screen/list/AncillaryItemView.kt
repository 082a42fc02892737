/*
 * Shows one ancillary offer as a card of fixed height, split into two equal halves. The left half
 * is a grey image panel with an optional tick, and the right half is a white text panel with a
 * title, promo text and an arrow link held at the bottom. AncillaryItemView takes every visual
 * choice from its AncillaryItem, and LinkWithArrowText draws the bottom link row. A tap anywhere
 * on the row sends the item's id through onClick, and the previews stack four sample setups in a
 * column.
 */
package com.quanorex.android.features.ancillaries.screen.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.ancillaries.screen.list.model.AncillaryItem

/**
 * Keeps no state of its own, so recomposing with a new AncillaryItem redraws everything from that
 * item. Its only outward effect is the click callback, which gets the item id unchanged.
 */
@Composable
fun AncillaryItemView(
    ancillaryItem: AncillaryItem,
    onClick: (id: String) -> Unit
) {

    // RectangleShape drops the rounded corners so stacked cards meet with straight edges, and only
    // the small dimenTiny elevation separates them.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = dimenTiny
        )
    ) {

        // The clickable is on the Row, so the whole 170 dp area reacts to taps. Because the height
        // is fixed, long promo text gets no extra room and has to fit inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .clickable {
                    // The id is passed as it stands, so an empty id, as in several previews, still
                    // reaches the callback.
                    onClick.invoke(ancillaryItem.id)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both children of the Row carry weight(1f), so each takes half the width. The
            // fillMaxWidth after weight does not change that share.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(ibColorGrey100)
            ) {

                // The tick is drawn first and the item image second in the same Box, so the item
                // image is painted over the tick wherever they overlap.
                if (ancillaryItem.showTick) {

                    Image(
                        painter = painterResource(id = R.drawable.ic_anc_tick),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = spacingMedium),
                        contentDescription = null
                    )
                }
                // img is a drawable resource id passed straight to painterResource. It is centred,
                // and spacingLarge keeps it away from the left and right edges of the panel.
                Image(
                    painter = painterResource(ancillaryItem.img),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .align(Alignment.Center)
                        .padding(horizontal = spacingLarge),
                    contentDescription = null
                )
            }
            // SpaceBetween works with the weighted inner Column to push the link row down to the
            // bottom edge of the panel.
            Column(
                modifier = Modifier
                    .background(ibColorWhite)
                    .weight(1f)
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween

            ) {
                // weight(1f) gives this column all the height left after the link row is measured,
                // which keeps the title and promo block at the top.
                Column(
                    modifier = Modifier
                        .padding(top = spacingRegular)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        ancillaryItem.title.asComposableString(),
                        modifier = Modifier
                            .padding(horizontal = spacingRegular),
                        style = headlineBig
                    )
                    // One flag, showDescriptionBackground, changes the outer padding, the
                    // background, and the inner padding and style of the Text below. Padding comes
                    // before background here, so the grey box is inset from the edges. When the
                    // flag is true, the text sits spacingMedium plus spacingMedium from the panel
                    // edge. When it is false, it sits spacingRegular plus spacingNone, which lines
                    // it up with the title.
                    Box(

                        modifier = Modifier
                            .padding(
                                horizontal =
                                if (ancillaryItem.showDescriptionBackground)
                                    spacingMedium
                                else spacingRegular
                            )
                            .padding(
                                top = spacingMedium
                            )
                            .background(
                                if (ancillaryItem.showDescriptionBackground)
                                    ibColorGrey100 else Color.Transparent
                            )
                    ) {
                        // The grey-box variant uses bodySmallMedium, and the plain variant uses
                        // labelMedium.
                        Text(
                            ancillaryItem.promoInfo.asComposableString(),
                            modifier = Modifier
                                .padding(
                                    horizontal =
                                    if (ancillaryItem.showDescriptionBackground)
                                        spacingMedium
                                    else spacingNone
                                ),
                            style = if (ancillaryItem.showDescriptionBackground)
                                bodySmallMedium
                            else labelMedium
                        )
                    }
                }
                // Uses the same spacingRegular horizontal padding as the title so the left edges
                // line up. The bottom padding lifts it off the card edge.
                LinkWithArrowText(
                    text = ancillaryItem.accessText.asComposableString(),
                    modifier = Modifier
                        .padding(horizontal = spacingRegular)
                        .padding(bottom = spacingMedium)
                )
            }
        }
    }
}

/**
 * Callers give the outer padding through modifier. The icon defaults to the right-arrow drawable,
 * and the one call in this file does not override it.
 */
@Composable
private fun LinkWithArrowText(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int = R.drawable.ic_arrow_right
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) lets the text take whatever width is left, so the icon stays at the right end
        // and long text wraps instead of pushing the icon out.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            style = bodySemibold
        )
        // A fixed gap that keeps even wrapped text from touching the arrow.
        Spacer(
            modifier = Modifier
                .width(spacingMedium)
        )
        // The icon height is fixed to dimenRegular and tinted red. With a null contentDescription,
        // accessibility services read only the text.
        Icon(
            painter = painterResource(id = icon),
            modifier = Modifier.height(dimenRegular),
            contentDescription = null,
            tint = ibColorPrimaryRed500
        )
    }
}

/**
 * Stacks several cards in a column to compare their layouts side by side.
 */
@Preview(showBackground = true, name = "AncillaryItemList")
@Composable
private fun PreviewAncillaryItem() {
    Column(
        modifier = Modifier
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both flags are on and the texts are long, to check the tick, the grey promo box and
        // wrapping within the fixed height. img is named, and the three UiText values fill the
        // next three constructor parameters by position.
        AncillaryItemView(
            ancillaryItem = AncillaryItem(
                img = R.drawable.img_anc_seat,
                UiText.DynamicString("Elige tu asiento"),
                UiText.DynamicString("long text lore ipsum long text Customize Toolbar..."),
                UiText.DynamicString("long text lore ipsum long text lore ipsum long text lore ipsum long text lore ipsum long text lore ipsum long text lore ipsum"),
                id = "",
                showTick = true,
                showDescriptionBackground = true
            ),
            onClick = {
            }
        )

        // Both flags are off and the texts are short, showing the plain layout where the promo
        // text lines up with the title.
        AncillaryItemView(
            ancillaryItem = AncillaryItem(
                img = R.drawable.img_anc_seat,
                UiText.DynamicString("Elige tu asiento"),
                UiText.DynamicString("long text lore ipsum long text"),
                UiText.DynamicString("long text lore ipsum long text"),
                id = "",
                showTick = false,
                showDescriptionBackground = false
            ),
            onClick = {
            }
        )

        // A sample with a non-empty id, so a tap passes a real value to onClick.
        AncillaryItemView(
            ancillaryItem = AncillaryItem(
                img = R.drawable.img_anc_allianz_logo,
                UiText.DynamicString("Seguro"),
                UiText.DynamicString("Añadir desde 10,50€"),
                UiText.DynamicString("Viaja seguro con tu seguro"),
                id = "ALLIANZ_FUSION",
                showTick = false,
                showDescriptionBackground = false
            ),
            onClick = {
            }
        )

        // The last positional string is empty, which shows how the card lays out when that text
        // has no content.
        AncillaryItemView(
            ancillaryItem = AncillaryItem(
                img = R.drawable.img_anc_preorder,
                UiText.DynamicString("Preordenar"),
                UiText.DynamicString("Añadir"),
                UiText.DynamicString(""),
                id = "",
                showTick = false,
                showDescriptionBackground = false
            ),
            onClick = {
            }
        )
    }
}
