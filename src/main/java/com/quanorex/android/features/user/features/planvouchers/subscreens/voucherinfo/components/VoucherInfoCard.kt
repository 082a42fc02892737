/*
 * Renders one voucher's details as a bordered card that stacks four label and value pairs:
 * remaining discount, end date, eligible airlines and remaining uses. Each label comes from a
 * string resource. Each value is read from the passed voucher. When the voucher has no expiration
 * date or no remaining-uses count, the value falls back to an "unlimited" string resource. The
 * composable holds no state of its own, so it recomposes purely from the voucher it receives.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import java.time.LocalDateTime

/**
 * The caller's modifier is applied to the card, and the card always fills the available width
 * after that modifier.
 */
@Composable
fun VoucherInfoCard(
    modifier: Modifier = Modifier,
    voucher: Vouchers.VouchersData.Voucher,

    ) {

    // The card has a white container, a grey300 border of dimenMinimum width and corners rounded
    // by dimenSmall.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimenSmall),
        colors = CardDefaults.cardColors().copy(
            containerColor = ibColorWhite
        ),
        border = BorderStroke(width = dimenMinimum, ibColorGrey300),
    ) {


        Column(
            modifier = Modifier.padding(spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each pair is a labelMedium-styled title followed by a grey600 value line. The first
            // pair has no top padding because the column's own padding already spaces it.
            Text(
                text = stringResource(id = R.string.label_voucher_remain),
                style = labelMedium
            )
            Text(
                text = voucher.discount,
                color = ibColorGrey600
            )

            // Top padding of spacingRegular separates this pair from the one above. The later
            // titles use the same padding.
            Text(
                modifier = Modifier
                    .padding(
                        top = spacingRegular
                    ),
                text = stringResource(id = R.string.label_voucher_end_date_v2),
                style = labelMedium
            )
            // A null expirationDate shows the unlimited-end-date string. Otherwise the date is
            // formatted day, month and year separated by slashes.
            Text(
                text = voucher.expirationDate?.toSelectedFormat(
                    DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED
                )
                    ?: stringResource(id = R.string.label_voucher_unlimited_v2),

                color = ibColorGrey600
            )

            Text(
                modifier = Modifier
                    .padding(
                        top = spacingRegular
                    ),
                text = stringResource(id = R.string.label_voucher_companies),
                style = labelMedium
            )


            // Airline names are joined with ", " and end with a period and line break, and the
            // allowed-connection text is then appended. For example, airlines A and B give "A,
            // B.\n" followed by that text. An empty list gives only ".\n" before the text.
            Text(
                text = voucher.airlinesAvailable.joinToString(", ", postfix = ".\n",
                    transform = { it.name }
                )
                        + stringResource(id = R.string.label_voucher_allowed_connection),
                color = ibColorGrey600
            )

            Text(
                modifier = Modifier
                    .padding(
                        top = spacingRegular
                    ),
                text = stringResource(id = R.string.label_voucher_remain_uses),
                style = labelMedium
            )
            // A null remainingUses shows the unlimited string. Any number, including 0, is shown
            // as its decimal text, so 3 becomes "3".
            Text(
                text = voucher.remainingUses?.let { "$it" }
                    ?: stringResource(id = R.string.label_voucher_unlimited),

                color = ibColorGrey600
            )


        }


    }

}

/**
 * The preview renders the card at several font scales inside the app theme. Its sample voucher has
 * an empty airline list, so the companies value shows only the period, the line break and the
 * connection text.
 */
@FontScalePreviews
@Composable
private fun VoucherInfoCardPrev() {
    IberiaTheme {
        VoucherInfoCard(
            voucher = Vouchers.VouchersData.Voucher(
                id = 1,
                promotionalCode = "23423a",
                remainingUses = 3,
                discount = "Descuento de 10€",
                discountType = Vouchers.VouchersData.VoucherType.MONEY_REMAINING,
                expirationDate = LocalDateTime.of(2029, 7, 12, 0, 0),
                airlinesAvailable = emptyList(),
                returnFlightLatestDate = null
            )
        )
    }
}
