/*
 * Holds two fixed composable lambdas. lambda_43338282 draws the ic_copy drawable tinted with
 * ibColorPrimaryRed500. lambda_2123095150 lays out a full-size column with spacingLarge top
 * padding, top arrangement and horizontal centring, and shows VoucherInfoContent inside it. That
 * content gets a fixed sample voucher: one airline, a MONEY_REMAINING discount of "100€", zero
 * remaining uses, and no expiration or return-flight date.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.domain.user.voucher.entities.Vouchers

internal object ComposableSingletonsVoucherInfoContentKt {
    /**
     * contentDescription is null, so accessibility services get no label for this icon. The plain
     * Modifier adds no size or padding.
     */
    val lambda_43338282: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_copy),
            contentDescription = null,
            modifier = Modifier,
            tint = ibColorPrimaryRed500
        )
    }

    val lambda_2123095150: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onAction is an empty lambda, so OnMergeVoucherClicked and SendAnalytics do nothing
            // here.
            VoucherInfoContent(
                uiState = VoucherInfoViewModel.State(
                    voucher = Vouchers.VouchersData.Voucher(
                        airlinesAvailable = listOf(
                            Vouchers.VouchersData.AirlinesAvailable(
                                code = "IB",
                                name = "Iberia"
                            )
                        ),
                        discount = "100\u20ac",
                        discountType = Vouchers.VouchersData.VoucherType.MONEY_REMAINING,
                        expirationDate = null,
                        remainingUses = 0,
                        promotionalCode = "123",
                        id = 1,
                        returnFlightLatestDate = null
                    )
                ),
                onAction = { voucherInfoAction ->
                }
            )
        }
    }
}
