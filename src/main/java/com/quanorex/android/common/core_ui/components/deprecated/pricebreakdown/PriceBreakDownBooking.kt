/*
 * Renders a booking's price breakdown as a vertical scrolling list: a top separator, an optional
 * card for changing the Avios and money option, per-passenger prices, baggage, discounts, a
 * pending-payment row and associated booking information. Every child reads from the one
 * PriceBreakDownBookingModel passed in. Null entries are stripped from the price and condition
 * lists, and null detailed-tax values become empty lists before they reach the children. The
 * pending amount is worked out here with BigDecimal, and a preview renders the screen from an
 * all-empty model.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.avios.ChangeOptionAviosAndMoneyCard
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownBookingModel

import java.math.BigDecimal

@Composable
fun PriceBreakDownBooking(priceBreakDownModel: PriceBreakDownBookingModel) {
    // The separator is grey when the change card follows it and red otherwise, so the red accent
    // marks the top only when no card is shown.
    LineSeparator(
        color = if (priceBreakDownModel.showAviosAndMoneyChangeCard) ibColorGrey200 else ibColorPrimaryRed500,
        height = spacingTiny
    )
    LazyColumn {
        item {
            // This item is always in the list, but it draws nothing unless the flag is set, so the
            // card and its own separator appear or disappear together.
            if (priceBreakDownModel.showAviosAndMoneyChangeCard) {
                ChangeOptionAviosAndMoneyCard(
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingSemiRegular
                    ),
                    onClick = { }
                )
                LineSeparator(height = spacingTiny)
            }
        }
        item {
            // Null per-passenger prices are dropped before display, and the currencies from the
            // context metadata are used to format amounts.
            PriceBreakDownPassengers(
                modifier = Modifier
                    .background(ibColorWhite),
                passengerList = priceBreakDownModel.passengerList,
                pricePerPax = priceBreakDownModel.pricePerPax.filterNotNull(),
                taxes = priceBreakDownModel.taxes,
                currencies = priceBreakDownModel.contextMetadata.currencies
            )
        }
        item {
            // passengerQ is the number of passengers in passengerList.
            PriceBreakDownBaggage(
                modifier = Modifier
                    .background(ibColorWhite),
                segments = priceBreakDownModel.segments,
                selectedCabinType = priceBreakDownModel.selectedCabinsType,
                fareFamilyConditions = priceBreakDownModel.fareFamilyConditions.filterNotNull(),
                passengerQ = priceBreakDownModel.passengerList.size,
            )
        }
        item {
            // When discounts are present, the currency code is read from the first tax entry, so
            // taxes must not be empty then, because first() throws on an empty list.
            if (priceBreakDownModel.discounts.isNotEmpty()) {
                DiscountBreakDownBaggage(
                    modifier = Modifier
                        .background(ibColorWhite),
                    discounts = priceBreakDownModel.discounts,
                    currencyCode = priceBreakDownModel.taxes.first().currencyString,
                    currencies = priceBreakDownModel.contextMetadata.currencies
                )
            }
        }
        item {
            // Avios are truncated to Int, and the currency code comes from totalCash, falling back
            // to totalTax and then to an empty string.
            PendingPaymentOnHold(
                onHold = priceBreakDownModel.onHold,
                totalPendingPrice = CurrencyUtils.getAviosAndMoney(
                    avios = priceBreakDownModel.totalPoints?.fare?.toInt(),
                    aviosText = stringResource(R.string.label_avios),
                    // Money part is the pending amount: taxes when paying with Avios, cash otherwise, minus what is already on hold
                    amount = (if (priceBreakDownModel.totalPoints != null) {
                        priceBreakDownModel.totalTax
                    } else {
                        priceBreakDownModel.totalCash
                    })?.let {
                        // Going through toString() builds each BigDecimal from the printed decimal
                        // rather than the binary double. For example, a total of 120.5 minus an
                        // on-hold total of 20.0 gives 100.5. If no on-hold price is set, 0.0 is
                        // subtracted. If the chosen total is null, the amount passed on is null.
                        BigDecimal(it.total.toString()).subtract(
                            BigDecimal(
                                (priceBreakDownModel.onHoldPrice?.total ?: 0.0).toString()
                            )
                        )
                    },
                    currencyCode = priceBreakDownModel.totalCash?.currencyString
                        ?: priceBreakDownModel.totalTax?.currencyString.orEmpty(),
                    currencies = priceBreakDownModel.contextMetadata.currencies
                ),
                totalDccPrice = priceBreakDownModel.dccMyCurrencyPrice?.let {
                    // The DCC price is formatted only when dccMyCurrencyPrice exists. Otherwise
                    // totalDccPrice is null.
                    CurrencyUtils.getAsString(
                        amount = BigDecimal(it.value.toString()),
                        currencyCode = it.currencyCode,
                        currencies = priceBreakDownModel.contextMetadata.currencies
                    )
                }
            )
            // This shares the pending-payment item, so both are laid out and scrolled as a single
            // list entry.
            BookingAssociatedInformation(
                modifier = Modifier
                    .padding(top = spacingLarge, bottom = spacingXLarge),
                fareFamilyConditions = priceBreakDownModel.fareFamilyConditions.filterNotNull(),
                detailedTaxes = priceBreakDownModel.detailedTaxes.mapValues { it.value.orEmpty() },
                currencies = priceBreakDownModel.contextMetadata.currencies,
                pointsEarnedForBooking = priceBreakDownModel.pointsEarnedForBooking
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun PriceBreakDownBookingPrev() {
    IberiaTheme {
        // The preview model has no discounts, so the discount item never reaches taxes.first() on
        // the empty tax list.
        PriceBreakDownBooking(
            priceBreakDownModel = PriceBreakDownBookingModel(
                segments = emptyList(),
                selectedCabinsType = emptyList(),
                passengerList = emptyList(),
                taxes = emptyList(),
                detailedTaxes = emptyMap(),
                pricePerPax = emptyList(),
                discounts = emptyList(),
                fareFamilyConditions = emptyList(),
                contextMetadata = ContextMetadata(country = "ES", language = "es", currencies = emptyList())
            )
        )
    }
}
