/*
 * Renders a discount breakdown section: a centered heading, a separator line, then one row per
 * discount with its description on the left and a minus-prefixed green amount on the right. The
 * composable holds no state of its own and redraws only from the discount list, currency code and
 * currency list it receives. A preview function feeds it two sample discounts inside the app
 * theme.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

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

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel

import java.math.BigDecimal

/**
 * The caller's modifier applies only to the outer column; each row builds its own Modifier. An
 * empty discounts list still shows the heading and separator, just with no rows.
 */
@Composable
fun DiscountBreakDownBaggage(
    modifier: Modifier = Modifier,
    discounts: List<FareResponseModel.DiscountModel>,
    currencyCode: String,
    currencies: List<Currency>
) {
    // The two padding calls add together: horizontal spacingSemiRegular on both sides, plus
    // spacingSemiLarge above the content.
    Column(
        modifier = modifier
            .padding(horizontal = spacingSemiRegular)
            .padding(top = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every colon is stripped from the shared discount label, so the same string resource can
        // serve here as a standalone title. The text fills the width so that TextAlign.Center can
        // center it.
        Text(
            text = stringResource(id = R.string.label_discount).replace(":", ""),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineBig
        )
        LineSeparator(
            modifier = Modifier
                .padding(bottom = spacingRegular),
            color = ibColorGrey700
        )
        // Rows follow the list order, and duplicate entries are drawn twice. SpaceBetween pushes
        // the description to the start and the amount to the end, and spacingLarge indents them
        // further than the heading.
        discounts.forEach { discountItem ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = spacingLarge,
                        vertical = spacingSmall
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = discountItem.description,
                    modifier = Modifier,
                    style = bodySmall
                )
                // The amount is rebuilt from its decimal string rather than the raw double, so
                // 5.50 becomes BigDecimal 5.5 instead of a long binary expansion. A NaN or
                // infinite value would make the BigDecimal constructor throw. The minus sign and
                // space are added here, in front of whatever CurrencyUtils.getAsString returns.
                Text(
                    text = "- ${
                        CurrencyUtils.getAsString(
                            BigDecimal(discountItem.totalDiscount.toString()),
                            currencyCode,
                            currencies
                        )
                    }",
                    modifier = Modifier,
                    style = bodySmall.copy(
                        color = ibColorSecondaryGreen
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun DiscountBreakDownBaggagePrev() {
    IberiaTheme {
        // Both sample discounts have the same amount, 5.50, but different descriptions. This lets
        // the preview show two rows with equal right-hand values, formatted against a default
        // Currency.
        DiscountBreakDownBaggage(
            discounts = listOf(
                FareResponseModel.DiscountModel(
                    type = "ANI",
                    discountType = "PAS",
                    description = "Anticipado",
                    percentDiscount = 0.0,
                    totalDiscount = 5.50,
                    corporateCodes = "",
                    partner = FareResponseModel.DiscountModel.PartnerModel(partnerId = "", productId = ""),
                ),
                FareResponseModel.DiscountModel(
                    type = "ANI",
                    discountType = "PAS",
                    description = "Joven",
                    percentDiscount = 0.0,
                    totalDiscount = 5.50,
                    corporateCodes = "",
                    partner = FareResponseModel.DiscountModel.PartnerModel(partnerId = "", productId = ""),
                )
            ),
            currencyCode = "EUR",
            currencies = listOf(Currency())
        )
    }
}
