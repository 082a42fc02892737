/*
 * Draws a fixed-width, tappable card for one passenger category, with an icon and a label of up to
 * two lines on top and a row of optional icon/text details underneath. The caller owns the
 * selection state: a tap only calls onSelected, and on each recomposition the card derives its top
 * border colour, its elevation and the marker below it from isSelected. A preview renders the
 * selected state with an empty details list.
 */
package com.quanorex.android.common.core_ui.components.selectables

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.misc.UpsideDownTriangle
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
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The width is always 144.dp, and the caller's modifier is applied before it. An empty
 * passengerBottomInfo shows a red placeholder instead of the details row.
 */
@Composable
fun SelectablePassengerButton(
    modifier: Modifier = Modifier,
    value: String,
    @DrawableRes icon: Int,
    isSelected: Boolean,
    onSelected: () -> Unit,
    passengerBottomInfo: List<PassengerBottomInfo>,
) {
    // The outer column stacks the card above the optional selection marker and centres the marker
    // under it.
    Column(
        modifier = modifier.width(144.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the top border changes with selection (red when selected, grey otherwise).
        // Elevation drops to dimenNone when selected, so the selected card looks flat and the
        // others look raised. The click modifier comes last, so the whole bordered 112.dp card is
        // the touch target.
        Card(
            modifier = Modifier
                .height(112.dp)
                .bordersColors(
                    start = ibColorGrey200,
                    top = if (isSelected) ibColorPrimaryRed500 else ibColorGrey200,
                    end = ibColorGrey200,
                    bottom = ibColorGrey200
                )
                .noRippleClickable { onSelected() },
            shape = RectangleShape,
            backgroundColor = ibColorWhite,
            elevation = if (isSelected) dimenNone else dimenSmall
        ) {
            // The padding applies before the weights are measured, so the two weighted sections
            // share what is left of the 112.dp height.
            Column(
                modifier = Modifier
                    .padding(top = spacingRegular)
                    .padding(horizontal = spacingSemiRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weights 0.7 and 0.35 sum to 1.05, so this section gets about 0.7/1.05 ≈ two
                // thirds of the remaining height and the details row gets about one third.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.7f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(dimenRegular)
                    )
                    // If the label is longer than two lines, it is cut with an ellipsis rather
                    // than growing the card.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = spacingSemiRegular),
                        text = value,
                        style = headlineMedium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                // The entries sit side by side in one row, so many or long entries compete for the
                // card's width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(0.35f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    if (passengerBottomInfo.isNotEmpty()) {
                        // Each entry shows its icon only when icon is non-null and its text only
                        // when text is non-empty, so an entry with neither still produces a
                        // separator.
                        passengerBottomInfo.forEachIndexed { index, info ->
                            if (info.icon != null) {
                                // This image has no size modifier, so it is drawn at the
                                // drawable's own size.
                                Image(
                                    painter = painterResource(info.icon),
                                    contentDescription = null,
                                    modifier = Modifier.padding(bottom = spacingRegular)
                                )
                            }
                            if (info.text.isNotEmpty()) {
                                Text(
                                    text = info.text,
                                    modifier = Modifier.padding(start = spacingSmall),
                                    style = bodySemibold.copy(color = ibColorGrey700),
                                    textAlign = TextAlign.Center
                                )
                            }
                            // Separator between consecutive entries
                            if (index < passengerBottomInfo.size - 1) {
                                // This is drawn after every entry except the last. For three
                                // entries (indices 0 to 2) separators follow indices 0 and 1. A
                                // single entry gets none.
                                Text(
                                    text = " | ",
                                    modifier = Modifier.padding(bottom = spacingRegular),
                                    style = bodySemibold.copy(color = ibColorGrey700),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    } else {
                        // This shows only when the list is empty, and it uses the primary red
                        // instead of the grey detail colour.
                        Text(
                            text = "---",
                            modifier = Modifier.padding(start = spacingSmall, bottom = spacingRegular),
                            style = bodySemibold.copy(color = ibColorPrimaryRed500),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // The marker takes space only when selected, so the column grows taller on selection.
        if (isSelected) {
            UpsideDownTriangle()
        }
    }
}
@FontScalePreviews
@Composable
fun PrevSelectablePassengerButton() {
    IberiaTheme {
        // The empty list exercises the red placeholder branch, and isSelected = true shows the red
        // top border, flat card and marker.
        SelectablePassengerButton(
            value = "1 Adult",
            icon = R.drawable.icon_adult_24,
            isSelected = true,
            onSelected = { },
            passengerBottomInfo = emptyList()
        )
    }
}
