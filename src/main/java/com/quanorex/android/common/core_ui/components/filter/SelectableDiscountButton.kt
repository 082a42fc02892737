/*
 * Draws a selectable discount-filter tile whose content is chosen by a FilterByDiscountType: one
 * type shows a single padded icon, another shows a logo stacked above a headline label, and any
 * type not matched leaves the card empty. Selection is shown the same way as on the text tile,
 * with a red-accent top border and no elevation. A tap reports the tile's type through onSelected,
 * and the selection state stays with the caller.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium

@Composable
fun SelectableDiscountButton(
    modifier: Modifier = Modifier,
    type: FilterByDiscountType,
    isSelected: Boolean,
    onSelected: (FilterByDiscountType) -> Unit
) {
    // The click lambda is rebuilt only when type or onSelected changes, so recompositions that
    // just toggle isSelected reuse it.
    val onClick = remember(type, onSelected) { { onSelected(type) } }

    // fillMaxHeight comes first in the chain, so the border and click modifiers after it cover the
    // whole height the parent allows. Elevation drops to dimenNone when the tile is selected, so
    // the selected tile sits flat.
    Card(
        modifier = modifier
            .fillMaxHeight()
            .bordersColors(
                start = ibColorGrey200,
                top = if (isSelected) ibColorPrimaryRed500 else ibColorGrey200,
                end = ibColorGrey200,
                bottom = ibColorGrey200
            )
            .noRippleClickable(onClick),
        backgroundColor = ibColorWhite,
        shape = RectangleShape,
        elevation = if (isSelected) dimenNone else dimenTiny
    ) {
        // The content depends only on type. isSelected changes the card frame but never what is
        // inside it.
        when (type) {
            FilterByDiscountType.AVIOS -> {
                // The icon's contentDescription is null, so accessibility services skip it, and
                // this variant has no text of its own.
                Image(
                    modifier = Modifier
                        .padding(spacingRegular)
                        .size(dimen2XLarge),
                    painter = painterResource(id = R.drawable.ic_discount_avios),
                    contentDescription = null
                )
            }
            FilterByDiscountType.SANTANDER -> {
                // The padding and the centred arrangement and alignment keep the logo and label
                // stacked in the middle of the card.
                Column(
                    modifier = Modifier
                        .padding(spacingSemiMedium),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_partner_santander_vertical),
                        contentDescription = null
                    )
                    // fillMaxWidth lets TextAlign.Center centre the label across the whole column,
                    // even when the text is narrower than the logo.
                    Text(
                        text = stringResource(R.string.button_filter_dumbo),
                        style = headlineMedium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            else -> {}
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PrevSelectableDiscountButton() {
    IberiaTheme {
        // The preview shows the selected logo-and-label variant, filled to the available height.
        SelectableDiscountButton(
            modifier = Modifier.fillMaxHeight(),
            type = FilterByDiscountType.SANTANDER,
            isSelected = true,
            onSelected = {}
        )
    }
}
