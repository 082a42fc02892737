/*
 * Draws the price block of a flight availability card as one column: a cheapest-flight marker, the
 * formatted price and an optional discount icon beneath it. The marker always keeps its space and
 * is only hidden by alpha. The discount icon is added or left out entirely, and its top gap
 * depends on the price variant.
 */
package com.quanorex.android.common.core_ui.components.card.flight.availability.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun UiPriceItem(
    modifier: Modifier = Modifier,
    cheapestFlight: Boolean,
    uiPrice: UiPrice,
    showAviosDiscount: Boolean
) {
    // Read from the composition because asUiText needs a Context to resolve the price into
    // displayable text.
    val context = LocalContext.current
    // The caller's modifier applies only to this outer column, on top of a tiny top padding.
    Column(
        modifier = modifier.padding(top = spacingTiny),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon stays in the layout but is invisible when this is not the cheapest flight
            Image(
                painterResource(R.drawable.ic_cheapest_flight),
                contentDescription = null,
                alpha = if (cheapestFlight) 1f else 0f,
                modifier = Modifier.padding(top = spacingMinimum),
            )
            // Goes through asUiText and then asAnnotatedString, so any styling carried by the
            // resolved text is kept alongside headlineBigBold.
            Text(text = uiPrice.asUiText(context).asAnnotatedString(), style = headlineBigBold)
            // When false, nothing is placed below the price. The cheapest-flight marker behaves
            // differently and still reserves its space.
            if (showAviosDiscount) {
                Image(
                    painterResource(R.drawable.ic_discount_avios),
                    contentDescription = null,
                    modifier = Modifier.padding(
                        top = if (uiPrice is UiPrice.LongCurrencyPrice) {
                            spacingSmall
                        } else {
                            spacingSemiRegular
                        }, bottom = spacingSemiRegular
                    ),
                )
            }
        }
    }
}

/**
 * Previews at several font scales with both flags on and a LongCurrencyPrice, so both icons appear
 * along with the smaller discount gap.
 */
@Composable
@FontScalePreviews
private fun UiPriceItemPrev() {
    IberiaTheme {
        UiPriceItem(
            cheapestFlight = true,
            uiPrice = UiPrice.LongCurrencyPrice(amount = 1234.5, currency = UiCurrency.DefaultCurrency()),
            showAviosDiscount = true,
        )
    }
}
