/*
 * Holds a composable lambda that renders AvailabilityFlightUiCostSection four times. It pairs two
 * price kinds with the showAviosDiscount flag off and then on, while cheapestFlight stays false
 * throughout. The lambda body runs only when a host invokes it inside a composition.
 */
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
     * As a property of the object, the lambda value is created when the object initialises. Its
     * body runs only when it is called from composable code.
     */
    val costSectionPreview = @Composable {
        // Fills the available space, spreads the four sections with equal gaps around them
        // vertically and centres each one horizontally.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first two cases use SimplePrice with DefaultCurrency called without an argument
            // and differ only in showAviosDiscount.
            AvailabilityFlightUiCostSection(
                uiPrice = UiPrice.SimplePrice(
                    amount = 100.0,
                    currency = UiCurrency.DefaultCurrency()
                ),
                showAviosDiscount = false,
                cheapestFlight = false
            )

            AvailabilityFlightUiCostSection(
                uiPrice = UiPrice.SimplePrice(
                    amount = 100.0,
                    currency = UiCurrency.DefaultCurrency()
                ),
                showAviosDiscount = true,
                cheapestFlight = false
            )

            // The last two cases switch to PriceWithDiscount with an explicit currency code, again
            // with the flag off and then on, so each price kind appears in both states.
            AvailabilityFlightUiCostSection(
                uiPrice = UiPrice.PriceWithDiscount(
                    amount = 650.0,
                    outdatedPrice = 500.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                showAviosDiscount = false,
                cheapestFlight = false
            )

            AvailabilityFlightUiCostSection(
                uiPrice = UiPrice.PriceWithDiscount(
                    amount = 650.0,
                    outdatedPrice = 500.0,
                    currency = UiCurrency.DefaultCurrency("ARS")
                ),
                showAviosDiscount = true,
                cheapestFlight = false
            )
        }
    }
}
