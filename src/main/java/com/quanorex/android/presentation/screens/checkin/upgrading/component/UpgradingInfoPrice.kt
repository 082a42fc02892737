/*
 * Shows a cabin label and its fare. The description text takes the given cabin colour, and below
 * it a bottom-aligned row shows either one price or a discounted price next to the former one. The
 * layout is picked at runtime only by which PriceModel subtype the caller passes.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.components.text.IberiaText
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.outdatedPriceBold
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.domain.common.screen.model.PriceModel

/**
 * The modifier goes only on the outer Column, so the inner texts build their own modifiers from a
 * fresh Modifier.
 */
@Composable
fun UpgradingInfoPrice(
    modifier: Modifier = Modifier,
    cabinDescription: UiText,
    cabinColor: Color,
    price: PriceModel
) {
    Column(modifier = modifier) {
        // The colour is passed as the first parameter of TextStyle.copy, so only the text colour
        // changes from bodyMedium.
        IberiaText(text = cabinDescription.asComposableString(), style = bodyMedium.copy(cabinColor))
        // Children with no baseline modifier, such as the former price, sit on the bottom edge of
        // this row.
        Row(verticalAlignment = Alignment.Bottom) {
            // Only these two subtypes draw a price, and the branch is chosen by the runtime type
            // of price.
            when(price) {
                is PriceModel.Price -> {
                    IberiaText(
                        text = price.price,
                        style = bodyMedium,
                        modifier = Modifier.alignByBaseline()
                    )
                }
                is PriceModel.PriceWithDiscount -> {
                    // Discounted price shown on a cabin-coloured background
                    Row (
                        modifier = Modifier
                            .background(cabinColor)
                            .alignByBaseline(),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The tiny horizontal padding keeps the cabin-coloured background from
                        // ending right at the edges of the white text.
                        IberiaText(
                            text = price.price,
                            style = bodyMedium.copy(color = ibColorWhite),
                            modifier = Modifier
                                .padding(horizontal = spacingTiny)
                        )
                    }
                    // The former price follows the highlighted box after spacingMedium, using
                    // outdatedPriceBold with its font family swapped to the headline family.
                    IberiaText(
                        text = price.outdatedPrice,
                        modifier = Modifier.padding(start = spacingMedium),
                        style = outdatedPriceBold.copy(fontFamily = iberiaHeadlineFamily)
                    )
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun UpgradingInfoPricePreview() {
    IberiaTheme {
    }
}

@FontScalePreviews
@Composable
private fun UpgradingInfoPriceWithDiscountPreview() {
    IberiaTheme {
    }
}
