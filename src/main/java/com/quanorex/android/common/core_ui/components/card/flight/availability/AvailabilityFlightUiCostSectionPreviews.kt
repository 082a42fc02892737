package com.quanorex.android.common.core_ui.components.card.flight.availability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.utils.UiCurrency
import com.quanorex.android.common.core_ui.utils.UiPrice

// Sample content showing the cost section with plain and discounted prices.
object AvailabilityFlightUiCostSectionPreviews {

    /**
     * Kept as a composable lambda value, so it can only be invoked from inside a composition.
     * SpaceAround spreads the four variants evenly down the full screen.
     */
    val costSectionPreview = @Composable {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AvailabilityFlightUiCostSection(
                price = UiPrice.SimplePrice(
                    price = 100.0,
                    currency = UiCurrency.DefaultCurrency(),
                    isSurching = true
                ),
                showTooltipAviosBadge = false,
                isTicketPriceInAvios = false
            )

            // Same price as the first call. Only the two Avios flags are switched on, so this pair
            // shows their effect alone.
            AvailabilityFlightUiCostSection(
                price = UiPrice.SimplePrice(
                    price = 100.0,
                    currency = UiCurrency.DefaultCurrency(),
                    isSurching = true
                ),
                showTooltipAviosBadge = true,
                isTicketPriceInAvios = true
            )

            // A discounted price with an explicit currency code instead of the default currency
            // used above.
            AvailabilityFlightUiCostSection(
                price = UiPrice.PriceWithDiscount(
                    priceBeforeDiscount = 500.0,
                    priceAfterDiscount = 650.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                showTooltipAviosBadge = false,
                isTicketPriceInAvios = false
            )

            // Repeats the discounted case with both Avios flags on, matching the simple-price
            // pair.
            AvailabilityFlightUiCostSection(
                price = UiPrice.PriceWithDiscount(
                    priceBeforeDiscount = 500.0,
                    priceAfterDiscount = 650.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                showTooltipAviosBadge = true,
                isTicketPriceInAvios = true
            )
        }
    }
}
