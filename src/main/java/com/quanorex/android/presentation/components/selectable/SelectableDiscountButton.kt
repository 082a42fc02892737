/*
 * Renders one tappable filter tile for a discount type: a white rectangular card whose border
 * colour and elevation show whether it is selected, and whose content depends on the type. The
 * composable holds no state. The caller decides which type is selected, passes that in as
 * isSelected, and gets the tapped type back through onSelected so it can update its state and
 * recompose. The preview shows an unselected tile inside the app theme.
 */
package com.quanorex.android.presentation.components.selectable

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.filter.FilterByDiscountType
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimen2XLarge
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiMedium
import com.quanorex.android.presentation.utils.extension.bordersColors
import com.quanorex.android.presentation.utils.extension.noRippleClickable

/**
 * Selection comes only from isSelected, so a tap changes nothing on screen until the caller flips
 * that flag.
 */
@Composable
fun SelectableDiscountButton(
    modifier: Modifier = Modifier,
    type: FilterByDiscountType,
    isSelected: Boolean,
    onSelected: (FilterByDiscountType) -> Unit
) {
    // fillMaxHeight lets tiles placed side by side share one height even though their two content
    // layouts differ. Selection also drops elevation from dimenTiny to dimenNone, so the selected
    // tile sits flat while the unselected ones stay raised.
    Card(
        modifier = modifier
            .fillMaxHeight()
            // Only the second border is highlighted when the button is selected
            .bordersColors(
                ibColorGrey200,
                if (isSelected) ibColorPrimaryRed500 else ibColorGrey200,
                ibColorGrey200,
                ibColorGrey200
            )
            .noRippleClickable {
                // The tile passes its own type back, so one handler can serve several tiles. A tap
                // on a tile that is already selected still fires the callback.
                onSelected(type)
            },
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        elevation = if (isSelected) dimenNone else dimenTiny
    ) {
        // Only two constants draw any content. Any other type falls into the empty else and gets a
        // bordered, blank card that can still be clicked.
        when (type) {
            FilterByDiscountType.AVIOS -> {
                // A null contentDescription marks the image as decorative, so this branch gives
                // the tile no accessible label.
                Image(
                    painter = painterResource(id = R.drawable.ic_discount_avios),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(spacingRegular)
                        .size(dimen2XLarge)
                )
            }
            FilterByDiscountType.SANTANDER -> {
                // The logo sits above the centred text. fillMaxWidth on the text lets
                // TextAlign.Center centre it across the whole column width.
                Column(
                    modifier = Modifier.padding(spacingSemiMedium),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_partner_santander_vertical),
                        contentDescription = null,
                        modifier = Modifier
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.button_filter_dumbo),
                        style = headlineMedium,
                        textAlign = TextAlign.Center
                    )
                }
            }
            else -> {}
        }
    }
}

@Preview
@Composable
fun PrevSelectableDiscountButton() {
    // The no-op callback means tapping the tile in the preview changes nothing.
    IberiaTheme {
        SelectableDiscountButton(
            isSelected = false,
            type = FilterByDiscountType.SANTANDER,
            onSelected = {}
        )
    }
}
