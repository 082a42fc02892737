/*
 * Renders the dynamic currency conversion choice in the card payment form: the user picks between
 * paying in the card's currency or in their own, with exchange-rate details below.
 * DynamicCurrencyConversionForm stacks a grey outer column around a white card that holds a
 * header, then PaymentOptions, then ExchangeInfo. No selection state is kept here. The caller
 * passes selectedOption in and receives taps through onClickOption, so the highlight only moves
 * when the caller updates selectedOption. The preview supplies fixed sample values.
 */
package com.quanorex.android.presentation.screens.payment.form.card.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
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
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState

/**
 * creditCardCurrency backs the first row and myCurrency the second; rateInfo reaches only
 * ExchangeInfo, and a null selectedOption leaves both rows unselected.
 */
@Composable
fun DynamicCurrencyConversionForm(
    creditCardCurrency: DCCOption,
    myCurrency: DCCOption,
    rateInfo: CreditCardUIState.DCCState.DCCInfo.RateInfo,
    selectedOption: DCCOption?,
    onClickOption: (DCCOption) -> Unit
) {

    // Padding is applied on the start, end and top only, so the white card runs to the bottom edge
    // with no grey below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ibColorGrey100)
            .padding(start = dimenRegular, end = dimenRegular, top = dimenLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children appear top to bottom in the order they are declared here: header, option rows,
        // exchange info.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only the header centers its content horizontally; the enclosing columns align to the
            // start.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimenMedium, vertical = dimenRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A null contentDescription makes accessibility services treat the icon as
                // decorative.
                Image(
                    modifier = Modifier.padding(bottom = dimenMedium),
                    painter = painterResource(R.drawable.ic_euro_coin),
                    contentDescription = null
                )

                Text(
                    text = stringResource(R.string.title_dcc_select),
                    style = headlineMedium
                )

                Text(
                    text = stringResource(R.string.label_dcc_compliance),
                    style = bodySmallCentered
                )

            }

            // PaymentOptions adds no container of its own, so its separators and rows are laid out
            // directly in this white column.
            PaymentOptions(
                creditCardCurrency = creditCardCurrency,
                myCurrency = myCurrency,
                optionSelected = selectedOption,
                onClickOption = onClickOption
            )

            ExchangeInfo(rateInfo = rateInfo)
        }

    }
}

@Composable
private fun ExchangeInfo(rateInfo: CreditCardUIState.DCCState.DCCInfo.RateInfo) {
    // The three rateInfo strings are passed through unchanged, so any formatting of date, rate or
    // percentage must come from the caller.
    ExchangeInfoBlock(
        dateRate = rateInfo.dateRate,
        rate = rateInfo.rate,
        commissionPercentage = rateInfo.commissionPercentage
    )
}

@Composable
private fun PaymentOptions(
    creditCardCurrency: DCCOption,
    myCurrency: DCCOption,
    optionSelected: DCCOption?,
    onClickOption: (DCCOption) -> Unit
) {
    // Separators go before, between and after the two rows, which gives three lines in total.
    LineSeparator()

    // The selected state comes from equals between this option and optionSelected, so it depends
    // on how DCCOption defines equality.
    PaymentOption(
        labelOption = stringResource(id = R.string.label_pay_with_dcc).uppercase(),
        totalOption = creditCardCurrency.textPrice,
        selected = creditCardCurrency == optionSelected,
        onClick = { onClickOption(creditCardCurrency) }
    )

    LineSeparator()

    // The currency code is appended after a space and before uppercasing, so it is uppercased too;
    // a code "eur" would display as "EUR".
    PaymentOption(
        labelOption = (stringResource(id = R.string.label_pay_without_dcc) + " " +
                myCurrency.optionPrice.currencyCode).uppercase(),
        totalOption = myCurrency.textPrice,
        selected = myCurrency == optionSelected,
        onClick = { onClickOption(myCurrency) }
    )

    LineSeparator()
}


@Preview(showSystemUi = true)
@Composable
fun DynamicCurrencyConversionFormPreview() {
    // selectedOption is a separate instance built with the same price as myCurrency. Whether the
    // second row shows as selected depends on DCCOption's equality.
    DynamicCurrencyConversionForm(
        creditCardCurrency = DCCOption(
            optionPrice = PaymentPrice(1.2555555505E08, "JPY", 2),
            Currency(),
        ),
        myCurrency = DCCOption(
            optionPrice = PaymentPrice(58.0, "\u20ac", 0),
            Currency(),
        ),
        rateInfo = CreditCardUIState.DCCState.DCCInfo.RateInfo(
            dateRate = "15/mar/2023",
            rate = "1 EUR = 1,34553 JPY",
            commissionPercentage = "3,5%",
        ),
        selectedOption = DCCOption(
            optionPrice = PaymentPrice(58.0, "\u20ac", 0), //TODO: This is a hardcode value
            Currency(),
        ),
        onClickOption = {}
    )
}
