/*
 * Holds two fixed composable lambdas for the voucher list. The first draws a centered, full-width
 * header in small grey text from a string resource, with regular padding, and runs inside a lazy
 * list item scope. The second fills the screen with a centered column that renders
 * VoucherListContent using a sample state holding one voucher. Neither lambda keeps or shares
 * state, and neither depends on the other.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.user.voucher.entities.Vouchers
import com.quanorex.android.features.user.R
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersAction
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersViewModel
import java.time.LocalDate

/**
 * Both properties are internal, so only code in the same module can reach them. Because they are
 * object properties, each lambda is built once, when the object is first used, and the same
 * instance is handed out on every later read.
 */
object `ComposableSingletons$VoucherListContentKt` {

    /**
     * Header item shown above the voucher list with the bonuses description.
     */
    internal val `lambda$536607036`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.label_header_bonuses_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            textAlign = TextAlign.Center,
            style = labelSmall.copy(color = ibColorGrey600)
        )
    }

    /**
     * Sample content showing the voucher list with a single voucher.
     */
    internal val `lambda$1277126740`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The sample data has one MONEY_REMAINING voucher showing "100€" and a subtitle. The
            // action handler is a no-op, so taps do nothing. Wrapping it in remember keeps the
            // same handler instance across recompositions, so VoucherListContent is not given a
            // new callback each time.
            VoucherListContent(
                Modifier.fillMaxSize(),
                VouchersViewModel.State(
                    data = Vouchers.VouchersData(
                        "",
                        emptyList(),
                        listOf(
                            Vouchers.VouchersData.Voucher(
                                emptyList(),
                                "100\u20ac",
                                Vouchers.VouchersData.VoucherType.MONEY_REMAINING,
                                LocalDate.of(2030, 10, 10).atStartOfDay(),
                                0,
                                "124",
                                0,
                                null
                            )
                        )
                    ),
                    labelSubtitle = "Subtitulo".asUiText()
                ),
                remember { { _: VouchersAction -> } }
            )
        }
    }
}
