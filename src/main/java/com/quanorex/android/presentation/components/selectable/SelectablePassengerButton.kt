/*
 * Renders a tappable passenger-type tile: an icon and a name stacked above a strip of per-entry
 * details, inside a fixed-height card, with a marker drawn below it when selected. The caller owns
 * the selection state. The tile only reads isSelected to choose its elevation, its top border
 * colour and whether the marker appears, and it reports taps through onClick. The detail strip is
 * built from a list of PassengerBottomInfo, where each entry adds an optional icon and optional
 * text, and entries are joined by separators. When the list is empty, a red placeholder takes the
 * strip's place. A preview places three tiles side by side to show the list cases.
 */
package com.quanorex.android.presentation.components.selectable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.misc.UpsideDownTriangle
import com.quanorex.android.common.core_ui.components.text.ResponsiveText
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * The caller's modifier comes first in the chain and is followed by a fixed 144dp width. The outer
 * Column stacks the card and, only when selected, the marker beneath it, both centred
 * horizontally.
 */
@Deprecated(message = "Moved to core_ui")
@Composable
fun SelectablePassengerButton(
    modifier: Modifier = Modifier,
    name: String,
    @DrawableRes icon: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    bottomInfo: List<PassengerBottomInfo>
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .width(144.dp)
    ) {
        // Selection shows on the card in two ways. Elevation is dimenNone when selected and
        // dimenSmall otherwise, and the top border switches from grey to red while the other three
        // sides stay grey. The fixed 112dp height is what the weighted children inside divide
        // between them.
        Card(
            shape = RectangleShape,
            backgroundColor = ibColorWhite,
            elevation = if (isSelected) dimenNone else dimenSmall,
            modifier = Modifier
                .height(112.dp)
                .bordersColors(
                    bottom = ibColorGrey200,
                    top = if (isSelected) ibColorPrimaryRed500 else ibColorGrey200,
                    start = ibColorGrey200,
                    end = ibColorGrey200
                )
                .noRippleClickable {
                    // Taps anywhere on the card are passed straight to the caller. The tile holds
                    // no state, so its look only changes once the caller recomposes it with a new
                    // isSelected.
                    onClick.invoke()
                }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .padding(horizontal = spacingSemiRegular)
            ) {

                // This weight of 0.7 and the bottom Row's weight of 0.35 share the available
                // height in proportion. Icon and name get 0.7 / 1.05, about two thirds, and the
                // detail strip gets 0.35 / 1.05, one third.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.7f)
                ) {
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimenRegular)
                    )

                    // Passenger Type
                    ResponsiveText(
                        text = name,
                        textAlign = TextAlign.Center,
                        style = headlineMedium,
                        maxLines = 2,
                        modifier = Modifier.fillMaxWidth()
                            .padding(bottom = spacingSemiRegular)
                    )
                }

                // Passenger Bottom Info
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.35f)
                ) {

                    // An empty list goes to the red "---" placeholder in the else branch, so the
                    // strip is never left blank.
                    if (bottomInfo.isNotEmpty()) {
                        // Each entry draws up to three pieces in this order: its icon if present,
                        // its text with start padding if non-empty, then a separator if another
                        // entry follows.
                        bottomInfo.forEachIndexed { index, info ->
                            if (info.icon != null) {
                                Image(
                                    painter = painterResource(id = info.icon),
                                    contentDescription = null,
                                    modifier = Modifier.padding(bottom = spacingRegular)
                                )
                            }
                            // Empty text is skipped, so an entry with only an icon shows just the
                            // image. Text such as "---" passed in an entry is drawn here in grey
                            // like any other value, unlike the red placeholder.
                            if (info.text.isNotEmpty()) {
                                Text(
                                    text = info.text,
                                    textAlign = TextAlign.Center,
                                    style = bodySemibold.copy(
                                        color = ibColorGrey700
                                    ),
                                    modifier = Modifier.padding(start = spacingSmall)
                                )
                            }
                            // Separators depend only on position. With n entries, n - 1 separators
                            // are drawn, one after every entry except the last. For example, two
                            // entries render as icon, text, " | ", icon, text.
                            if (index < bottomInfo.size - 1) {
                                Text(
                                    text = " | ",
                                    textAlign = TextAlign.Center,
                                    style = bodySemibold.copy(
                                        color = ibColorGrey700
                                    ),
                                    modifier = Modifier.padding(bottom = spacingRegular)
                                )
                            }
                        }
                    } else {
                        // Red, with the same bottom padding as the entry icons and separators, so
                        // the placeholder sits at their height in the strip.
                        Text(
                            text = "---",
                            textAlign = TextAlign.Center,
                            style = bodySemibold.copy(
                                color = ibColorPrimaryRed500
                            ),
                            modifier = Modifier.padding(
                                start = spacingSmall,
                                bottom = spacingRegular
                            )
                        )
                    }
                }
            }
        }

        // The marker is added only for the selected tile and is centred under the card by the
        // outer Column's alignment.
        if (isSelected) UpsideDownTriangle()

    }

}


/**
 * Shows three unselected tiles that cover the layouts of the detail strip: two full entries, an
 * entry whose text is "---", and an empty list.
 */
@Preview
@Composable
fun PrevSelectablePassengerButton() {
    IberiaTheme {

        // Each tile receives weight(1f), so they split the row width equally with spacingSmall
        // gaps between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // Two entries with icon and text, so a single " | " separator appears between them.
            SelectablePassengerButton(
                name = "Adults",
                icon = R.drawable.ic_flight_booking,
                isSelected = false,
                onClick = {},
                bottomInfo = listOf(
                    PassengerBottomInfo(
                        text = "22",
                        icon = R.drawable.ic_arrow_up_line_red,
                        showDivider = false
                    ),
                    PassengerBottomInfo(
                        text = "22",
                        icon = R.drawable.ic_arrow_up_line_grey,
                        showDivider = true
                    )
                ),
                modifier = Modifier.weight(1f)
            )

            // The second entry's "---" is ordinary text and renders grey, which makes it easy to
            // compare with the red placeholder in the next tile.
            SelectablePassengerButton(
                name = "Children",
                icon = R.drawable.ic_flight_booking,
                isSelected = false,
                onClick = {},
                bottomInfo = listOf(
                    PassengerBottomInfo(
                        text = "18",
                        icon = R.drawable.ic_arrow_up_line_red,
                        showDivider = false
                    ),
                    PassengerBottomInfo(
                        text = "---",
                        icon = R.drawable.ic_arrow_up_line_grey,
                        showDivider = false
                    )
                ),
                modifier = Modifier.weight(1f)
            )

            // An empty bottomInfo list exercises the else branch, so this tile shows only the red
            // placeholder under its name.
            SelectablePassengerButton(
                name = "Toddlers",
                icon = R.drawable.ic_flight_booking,
                isSelected = false,
                onClick = {},
                bottomInfo = listOf(),
                modifier = Modifier.weight(1f)
            )
        }

    }
}
