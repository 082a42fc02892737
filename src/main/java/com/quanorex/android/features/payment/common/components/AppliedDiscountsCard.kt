/*
 * Draws a card that lists the discounts applied to a payment. It shows a title and a red
 * separator, then one row for each discount that is present and switched on, always in the order
 * partner, voucher, Avios. AppliedDiscountsCard decides which rows appear and builds their label
 * and amount strings. DiscountInfoLine lays out a single row, with the label on the left and a
 * negated green amount on the right.
 */
package com.quanorex.android.features.payment.common.components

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
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.payment.common.model.DiscountUiModel

/**
 * Any of the three discounts may be null. A null discount and one whose flag is false are both
 * skipped. If all three are skipped, the card still shows its title and separator with no rows.
 */
@Composable
internal fun AppliedDiscountsCard(
    partnerDiscount: DiscountUiModel.PartnerDiscountUIModel?,
    voucherDiscount: DiscountUiModel.VoucherDiscountUIState?,
    aviosDiscount: DiscountUiModel.AviosDiscountUIState?
) {
    // The background is applied before the padding, so the grey also fills the padded margin
    // around the card.
    Card(
        modifier = Modifier
            .background(ibColorGrey100)
            .padding(spacingRegular),
        shape = RectangleShape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.label_available_discounts),
                style = headlineBig
            )
            Spacer(modifier = Modifier.size(spacingSmall))
            LineSeparator(color = ibColorPrimaryRed500)

            // Comparing with `== true` treats null and false the same way. It also lets the
            // compiler smart-cast partnerDiscount to non-null inside the block.
            if (partnerDiscount?.activated == true) {
                DiscountInfoLine(
                    discountConcept = stringResource(id = R.string.label_partners),
                    discountAmount = partnerDiscount.discountPrice?.asComposableString() ?: ""
                )
            }

            // The voucher label is the localized label, a space, and then the discountId. For
            // example, a discountId of SAVE10 gives "<label> SAVE10".
            if (voucherDiscount?.filled == true) {
                DiscountInfoLine(
                    discountConcept = stringResource(id = R.string.label_voucher_discount) + " "
                            + voucherDiscount.discountId,
                    discountAmount = voucherDiscount.discountPrice?.asComposableString() ?: ""
                )
            }

            if (aviosDiscount?.filled == true) {
                DiscountInfoLine(
                    discountConcept = stringResource(id = R.string.label_avios_discount),
                    discountAmount = aviosDiscount.discountPrice?.asComposableString() ?: ""
                )
            }
            // Leaves space at the bottom, below the last row or below the separator when no rows
            // are shown.
            Spacer(modifier = Modifier.size(spacingRegular))
        }
    }
}

@Composable
private fun DiscountInfoLine(
    discountConcept: String,
    discountAmount: String
) {
    // SpaceBetween pushes the label to the start edge and the amount to the end edge of the padded
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacingRegular,
                end = spacingRegular,
                top = spacingSmall
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = discountConcept,
            style = bodySmall,
            textAlign = TextAlign.Start
        )
        // A minus sign is always put in front of the amount. An amount string of "5,00 €" is shown
        // as "-5,00 €". This Text sets no style, so it uses the default text style rather than
        // bodySmall.
        Text(
            text = "-$discountAmount",
            color = ibColorSecondaryGreen,
            textAlign = TextAlign.End
        )
    }
}
