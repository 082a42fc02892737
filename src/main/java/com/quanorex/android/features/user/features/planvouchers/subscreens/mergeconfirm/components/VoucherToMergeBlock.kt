/*
 * Renders one bordered white card per voucher in the given list, stacked top to bottom in a
 * column. Each card shows an uppercased label, then a row with the voucher's code on the left and
 * its amount on the right. The function holds no state and draws only what the list holds; an
 * empty list draws no cards.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.VoucherMergeUiModel
import java.util.Locale

@Composable
fun VoucherToMergeBlock(
    modifier: Modifier = Modifier,
    vouchers: List<VoucherMergeUiModel.VouchersToMerge>
) {
    // The caller's modifier is applied to each card below, not to this outer column, so a modifier
    // such as padding is repeated once per voucher.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards keep the list's order, with no keys, sorting or filtering; duplicate entries each
        // get their own card.
        vouchers.forEach { voucher ->
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(ibColorWhite)
                    .border(dimenMinimum, ibColorGrey200)
                    .padding(horizontal = spacingRegular, vertical = spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Locale.ROOT keeps the uppercasing the same whatever the device locale, so
                // language-specific case rules do not change the label.
                Text(
                    text = stringResource(R.string.label_number_code_voucher_v2).uppercase(Locale.ROOT),
                    modifier = Modifier,
                    style = bodySmall
                )
                // SpaceBetween puts the code at the start edge and the amount at the end edge, and
                // the bottom padding adds space below this row inside the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingMedium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = voucher.code.asComposableString(),
                        modifier = Modifier,
                        style = bodySmall.copy(
                            color = ibColorGrey700
                        )
                    )
                    // The amount becomes display text in two steps: it is first turned into UI
                    // text, and that is then resolved to a string.
                    Text(
                        text = voucher.amount.asUiText().asComposableString(),
                        modifier = Modifier,
                        style = bodySemibold
                    )
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun VoucherToMergeBlockPrev() {
    IberiaTheme {
        // With an empty list, this preview shows only the theme and no voucher cards.
        VoucherToMergeBlock(vouchers = emptyList())
    }
}
