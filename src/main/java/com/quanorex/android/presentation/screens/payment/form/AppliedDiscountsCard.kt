/*
 * Renders a card that sums up the discounts applied to a payment: a heading, a red separator, then
 * one row for each discount state that is present and turned on, then some bottom spacing.
 * AppliedDiscountsCard decides which of the three optional states produce a row and builds each
 * row's label and amount strings. DiscountInfoLine then lays out one row, with the label at the
 * start and the amount at the end. Rows always appear in the same order: partner, voucher, Avios.
 * The card keeps no state of its own, so it redraws from whatever states it is passed.
 */
package com.quanorex.android.presentation.screens.payment.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState

/**
 * A null state hides its row entirely, so passing all three as null leaves only the heading, the
 * separator and the spacing.
 */
@Composable
fun AppliedDiscountsCard(
    partnerDiscount: PaymentTypeSelectionUIState.PartnerDiscountUIModel?,
    voucherDiscount: PaymentTypeSelectionUIState.VoucherDiscountUIState?,
    aviosDiscount: PaymentTypeSelectionUIState.AviosDiscountUIState?
) {
    Card(
        Modifier
            .background(ibColorGrey100)
            .padding(spacingRegular),
        shape = RectangleShape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = spacingRegular
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Text(
                text = stringResource(id = R.string.label_available_discounts),
                style = headlineBig
            )

            Spacer(modifier = Modifier.size(spacingSmall))

            LineSeparator(color = ibColorPrimaryRed500)

            // Comparing to true skips both a null state and activated == false, and it also
            // smart-casts partnerDiscount to non-null for the next line. This row's label is the
            // literal "Partner", not a string resource.
            if (partnerDiscount?.activated == true) {
                DiscountInfoLine("Partner", partnerDiscount.price)
            }

            if (voucherDiscount?.filled == true) {
                // The label is the localized voucher text, a space, then the discount id, so an id
                // of 42 gives the voucher label followed by " 42".
                val discountConcept = stringResource(id = R.string.label_voucher_discount) +
                        " ${voucherDiscount.discountId}"
                // orEmpty turns a null price into "", so the row still shows, with an amount of
                // just "-".
                val discountValue = voucherDiscount.discountPrice.orEmpty()
                DiscountInfoLine(discountConcept, discountValue)
            }

            if (aviosDiscount?.filled == true) {
                val discountConcept = stringResource(id = R.string.label_avios_discount)
                val discountValue = aviosDiscount.discountPrice.orEmpty()
                DiscountInfoLine(discountConcept, discountValue)
            }

            Spacer(modifier = Modifier.size(spacingRegular))
        }
    }
}

@Composable
private fun DiscountInfoLine(
    discountConcept: String,
    discountAmount: String
) {
    // SpaceBetween pushes the two texts to opposite edges of the full-width row, whatever their
    // lengths.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacingRegular,
                top = spacingSmall,
                end = spacingRegular
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = discountConcept,
            style = bodySmall,
            textAlign = TextAlign.Start
        )
        // The minus sign is added as plain text with no number formatting, so an amount of "5.00"
        // displays as "-5.00".
        Text(
            text = "-$discountAmount",
            color = ibColorSecondaryGreen,
            textAlign = TextAlign.End
        )
    }
}
