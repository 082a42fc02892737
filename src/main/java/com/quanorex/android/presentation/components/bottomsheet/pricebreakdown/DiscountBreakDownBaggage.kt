/*
 * Builds a discount breakdown section for a bottom sheet. It shows a centered title and a
 * separator, then one row per discount, with the description on the left and a formatted amount on
 * the right. The caller's currency code and currency list are passed to CurrencyUtils to format
 * every row's amount. A preview renders one sample discount in EUR.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.utils.CurrencyUtils
import com.quanorex.android.domain.entities.common.Currency
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorSecondaryGreen
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall

import java.math.BigDecimal

/**
 * Discounts are drawn in list order, without sorting or filtering. Duplicate entries produce
 * duplicate rows, and an empty list leaves only the title and separator.
 */
@Composable
internal fun DiscountBreakDownBaggage(
        modifier: Modifier = Modifier,
        discounts : List<FareResponseModel.DiscountModel>,
        currencyCode : String,
        currencies: List<Currency>,
) {
    // The padding is chained after the caller's modifier, so any size or background the caller
    // sets sits outside this horizontal and top spacing.
    Column(
            modifier = modifier
                    .padding(horizontal = spacingSemiRegular)
                    .padding(top = spacingSemiLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        // The title fills the full width so that centered alignment places it in the middle of the
        // section rather than at the start.
        Text(
                text = stringResource(R.string.label_discount),
                modifier = Modifier.fillMaxWidth(),
                style = headlineBig,
                textAlign = TextAlign.Center,
        )

        // The bottom padding separates the divider from the first discount row.
        LineSeparator(
                modifier = Modifier.padding(bottom = spacingRegular),
                color = grayDarker
        )
        discounts.forEach {
            // SpaceBetween pushes the description to the start and the amount to the end, even
            // when the two texts are short.
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacingLarge, vertical = spacingSmall),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                        text = it.description,
                        modifier = Modifier,
                        style = bodySmall,
                )
                // The Double is turned into a string before it becomes a BigDecimal, so its
                // shortest decimal form is used instead of its exact binary value. For example,
                // 10.00 becomes "10.0" and then BigDecimal 10.0. A NaN or infinite value would
                // make the BigDecimal constructor throw.
                val amount = CurrencyUtils.getAsString(
                        amount = BigDecimal(it.totalDiscount.toString()),
                        currencyCode = currencyCode,
                        currencies = currencies
                )

                // The amount uses the same small body style as the description, recolored green by
                // copying the style.
                Text(
                        text = amount,
                        modifier = Modifier,
                        style = bodySmall.copy(color = ibColorSecondaryGreen),
                )
            }
        }

    }


}

/**
 * This preview renders the section with a single sample discount, a total of 10.00 in EUR and no
 * currency list.
 */
@Preview(showBackground = true)
@Composable
fun DiscountBreakDownBaggagePrev() {
    IberiaTheme {
        DiscountBreakDownBaggage(
                discounts = listOf(
                        FareResponseModel.DiscountModel(
                                type = "",
                                discountType = "",
                                description = "descripcion",
                                percentDiscount = 0.0,
                                totalDiscount = 10.00,
                                corporateCodes = "",
                                partner = FareResponseModel.DiscountModel.PartnerModel(partnerId = "", productId = ""),
                        )
                ),
                currencyCode = "EUR", currencies = emptyList()
        )
    }
}
