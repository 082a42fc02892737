/*
 * Shows a choice between two payment currencies for a card payment, with a heading, the two
 * options and the exchange-rate details below them. DCCForm builds the layout from nested columns.
 * PaymentOptions places both options and reports a tap through onClickOption. ExchangeInfo turns
 * the rateInfo texts into strings for ExchangeInfoBlock. The form keeps no state of its own, so a
 * tap changes nothing here until the caller passes a new DCCOptions.
 */
package com.quanorex.android.features.payment.screens.creditCard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.ExchangeInfoBlock
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.payment.screens.creditCard.DCCOptions

@Composable
fun DCCForm(
    dccOptions: DCCOptions,
    onClickOption: (DCCOptions.DCCOption) -> Unit
) {
    // The grey outer column has padding at the start, top and end but none at the bottom, so the
    // white card reaches the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(
                start = dimenRegular,
                top = dimenLarge,
                end = dimenRegular
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The white card stacks the header, the two options and the rate details in that order.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimenMedium, vertical = dimenRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The coin image has a null contentDescription, so accessibility services treat it
                // as decoration.
                Image(
                    painter = painterResource(id = R.drawable.ic_euro_coin),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = dimenMedium)
                )
                Text(
                    text = stringResource(id = R.string.title_dcc_select),
                    style = headlineMedium
                )
                Text(
                    text = stringResource(id = R.string.label_dcc_compliance),
                    style = bodySmallCentered
                )
            }
            // PaymentOptions has no layout of its own, so its separators and rows are placed
            // straight into this white column, one under another.
            PaymentOptions(dccOptions, onClickOption)
            ExchangeInfo(rateInfo = dccOptions.rateInfo)
        }
    }
}

@Composable
private fun ExchangeInfo(rateInfo: DCCOptions.RateInfo) {
    // Each UiText is resolved to a String during composition, and the margin is passed on as the
    // commission percentage.
    ExchangeInfoBlock(
        dateRate = rateInfo.dateRate.asComposableString(),
        rate = rateInfo.rate.asComposableString(),
        commissionPercentage = rateInfo.margin.asComposableString()
    )
}

@Composable
private fun PaymentOptions(
    options: DCCOptions,
    onClickOption: (DCCOptions.DCCOption) -> Unit
) {
    // With separators before, between and after the options, two options give three lines.
    LineSeparator()
    // The lambda passes back the same option object that is shown, so the caller learns which of
    // the two options was tapped.
    PaymentOption(
        model = options.cardCurrencyOption
    ) { onClickOption(options.cardCurrencyOption) }
    LineSeparator()
    PaymentOption(
        model = options.marketCurrencyOption
    ) { onClickOption(options.marketCurrencyOption) }
    LineSeparator()
}

@Preview
@Composable
private fun DynamicCurrencyConversionFormPreview() {
    // The sample data gives the card option a string resource and the market option plain text,
    // with only the first marked as selected.
    val options = DCCOptions(
        cardCurrencyOption = DCCOptions.DCCOption(
            price = "58,00 €".asUiText(),
            currency = UiText.StringResource(R.string.label_pay_with_dcc),
            selected = true
        ),
        marketCurrencyOption = DCCOptions.DCCOption(
            price = "58,00 €".asUiText(),
            currency = "€".asUiText(),
            selected = false
        ),
        rateInfo = DCCOptions.RateInfo(
            dateRate = "15/mar/2023".asUiText(),
            rate = "1 EUR = 1,34553 JPY".asUiText(),
            margin = "3,5%".asUiText()
        )
    )
    // The empty lambda makes option taps do nothing in the preview.
    DCCForm(options) { }
}
