/*
 * Renders a booking's price breakdown as a colored separator followed by a lazy column built
 * entirely from one PriceBreakDownBookingModel. The column's sections come in a fixed order: an
 * optional Avios-and-money option card, passenger prices, baggage, discounts when any exist, the
 * amount pending on hold, and associated booking information. Every section that formats prices
 * receives the model's context metadata currencies.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.domain.entities.availability.PriceBreakDownBookingModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.avios.ChangeOptionAviosAndMoneyCard
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.theme.spacingXLarge

@Composable
fun PriceBreakDownBooking(
    priceBreakDownModel: PriceBreakDownBookingModel
) {
    // The separator is grey when the Avios-and-money card follows it and red otherwise.
    LineSeparator(
        modifier = Modifier.padding(top = spacingTiny),
        color = if(priceBreakDownModel.showAviosAndMoneyChangeCard) ibColorGrey200 else ibColorPrimaryRed500
    )

    LazyColumn {
        item {
            // When the flag is false, this item is still part of the column but emits nothing.
            if(priceBreakDownModel.showAviosAndMoneyChangeCard){
                ChangeOptionAviosAndMoneyCard(
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingSemiRegular
                    )
                ) {}

                LineSeparator(modifier = Modifier.padding(top = spacingTiny))
            }
        }

        item {
            PriceBreakDownPassengers(
                modifier = Modifier.background(ibColorWhite),
                passengerList = priceBreakDownModel.passengerList,
                pricePerPax = priceBreakDownModel.pricePerPax,
                taxes = priceBreakDownModel.taxes,
                currencies = priceBreakDownModel.contextMetadata.currencies
            )
        }

        item {
            // passengerQ is the number of entries in passengerList, so three passengers give 3.
            PriceBreakDownBaggage(
                modifier = Modifier.background(ibColorWhite),
                segments = priceBreakDownModel.segments,
                selectedCabinType = priceBreakDownModel.selectedCabinsType,
                fareFamilyConditions = priceBreakDownModel.fareFamilyConditions,
                passengerQ = priceBreakDownModel.passengerList.size
            )
        }

        item {
            // The discount currency code comes from the first tax entry, so this relies on taxes
            // having at least one element whenever discounts exist, because first() throws on an
            // empty list.
            if (priceBreakDownModel.discounts.isNotEmpty()) {
                DiscountBreakDownBaggage(
                    modifier = Modifier.background(ibColorWhite),
                    discounts = priceBreakDownModel.discounts,
                    currencyCode = priceBreakDownModel.taxes.first().currencyString,
                    currencies = priceBreakDownModel.contextMetadata.currencies
                )
            }
        }
        item {
            // The let block binds fareFamilyConditions as it for BookingAssociatedInformation and
            // has no null check, so both composables inside it are emitted.
            priceBreakDownModel.fareFamilyConditions.let {

                // The money part is totalTax's total when totalPoints is present, otherwise
                // totalCash's total, minus the on-hold price total or zero. For example, a cash
                // total of 250 with an on-hold total of 100 gives 150. If the chosen total is
                // null, the money part is null. The currency comes from totalCash, then totalTax,
                // then an empty string.
                PendingPaymentOnHold(
                    onHold = priceBreakDownModel.onHold,
                    totalPrice = CurrencyUtils.getAviosAndMoney(
                        priceBreakDownModel.totalPoints?.fare?.toInt(),
                        stringResource(id = R.string.label_avios),
                        (if (priceBreakDownModel.totalPoints != null) priceBreakDownModel.totalTax else priceBreakDownModel.totalCash)
                            ?.total?.toBigDecimal()
                            ?.minus(
                                priceBreakDownModel.onHoldPrice?.total?.toBigDecimal()
                                    ?: 0.0.toBigDecimal()
                            ),
                        priceBreakDownModel.totalCash?.currencyString
                            ?: priceBreakDownModel.totalTax?.currencyString ?: "",
                        priceBreakDownModel.contextMetadata.currencies
                    )
                )

                BookingAssociatedInformation(
                    modifier = Modifier.padding(
                        top = spacingLarge,
                        bottom = spacingXLarge
                    ),
                    fareFamilyConditions = it,
                    detailedTaxes = priceBreakDownModel.detailedTaxes,
                    currencies = priceBreakDownModel.contextMetadata.currencies,
                    pointsEarnedForBooking = priceBreakDownModel.pointsEarnedForBooking
                )
            }
        }
    }
}

/**
 * The preview applies IberiaTheme with empty content, so it draws none of the breakdown.
 */
@Composable
@PreviewLight
fun PriceBreakDownBookingPrev() {
    IberiaTheme {
    }
}
