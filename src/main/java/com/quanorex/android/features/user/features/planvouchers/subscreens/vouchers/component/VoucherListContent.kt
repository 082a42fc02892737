/*
 * Renders the vouchers screen as one scrolling list built from VouchersViewModel.State. The list
 * has a pinned header with an icon, plus a title and the user's email when one is present. Below
 * it come a fixed description row, one selector row per voucher, and a closing warning block. The
 * state is only read here: tapping a voucher reports a VouchersAction.OnVoucherClicked through
 * onAction and leaves the handling to the caller.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.blocks.InfoBlock
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.R
import com.quanorex.android.features.user.components.buttons.ClassicInfoSelectorButton
import com.quanorex.android.features.user.components.buttons.InfoSelectorModel
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersAction
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersViewModel

import kotlin.collections.listOf

/**
 * The caller's modifier sizes the outer Box only; the LazyColumn inside always fills the Box's
 * width and spaces its items by spacingRegular.
 */
@Composable
fun VoucherListContent(
    modifier: Modifier = Modifier,
    uiState: VouchersViewModel.State,
    onAction: (VouchersAction) -> Unit
) {

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // stickyHeader keeps this column pinned at the top while the list scrolls. Its grey
            // background covers the rows that scroll beneath it.
            stickyHeader {
                Column(
                    modifier = Modifier.background(ibColorGrey100).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_question),
                        contentDescription = null,
                        modifier = Modifier.padding(vertical = spacingMedium),
                        tint = ibColorPrimaryRed500
                    )
                    // The title and email are shown only when both data and email are non-null;
                    // otherwise the header holds just the icon.
                    uiState.data?.email?.also {
                        Text(
                            text = stringResource(R.string.label_header_bonuses_title),
                            style = headlineMedium
                        )
                        Text(
                            text = it,
                            modifier = Modifier.padding(vertical = spacingMedium),
                            style = labelSmall.copy(color = ibColorGrey600)
                        )

                    }
                }
            }
            // The description row is emitted whether or not any vouchers exist, so it always sits
            // directly under the header.
            item {
                VoucherListEmptyItem()
            }

            // apply makes the voucher list the receiver for itemsIndexed(this). When data or
            // vouchers is null, no voucher rows are added and the warning follows the description
            // directly.
            uiState.data?.vouchers?.apply {
                itemsIndexed(this) { index, voucher ->
                    LineSeparator()
                    // The label replaces "{{number}}" with a one-based position, so the voucher at
                    // index 2 is labelled with 3. That number follows list order, not any property
                    // of the voucher.
                    ClassicInfoSelectorButton(
                        modifier = Modifier
                            .background(ibColorWhite),
                        label = UiText.StringReplaceResource(
                            R.string.label_bonuses_code,
                            listOf(
                                UiText.StringReplaceResource.ItemToReplace(
                                    "{{number}}",
                                    (index + 1).toString()
                                )
                            )
                        ),
                        values = listOf(
                            InfoSelectorModel(
                                voucher.expirationDate?.toSelectedFormat(
                                    DateExtension.DateFormat.DAY_MONTH_YEAR_SLASH_SEPARATED
                                )?.let {
                                    // The expiration date is formatted as day/month/year with
                                    // slashes. A null date, or a null result from formatting,
                                    // falls back to the unlimited-voucher string. The second value
                                    // shows the discount text as given.
                                    UiText.DynamicString(it)
                                } ?: UiText.StringResource(R.string.label_voucher_unlimited_v2)
                            ), InfoSelectorModel(UiText.DynamicString(voucher.discount))
                        ),
                        onClick = {
                            onAction(VouchersAction.OnVoucherClicked(voucher = voucher))
                        },
                    )
                    // Each row draws a separator above and below itself, so two adjacent vouchers
                    // show two lines with the list spacing between them.
                    LineSeparator()
                }
            }
            // The warning block is always the final item, after any voucher rows, with a grey
            // background and padding.
            item {
                InfoBlock(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(ibColorGrey100)
                        .padding(spacingRegular),
                    text = stringResource(R.string.label_bonuses_warning_msg)
                )
            }
        }
    }
}

/**
 * Description line shown as the first list item, under the pinned header.
 */
@Composable
private fun VoucherListEmptyItem() {
    // The description is centred across the full width in small grey text, matching the email
    // style in the header.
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
 * The preview renders the screen with a default State and a no-op onAction inside the app theme,
 * at each font scale that the annotation supplies.
 */
@FontScalePreviews
@Composable
private fun VoucherListContentPrev() {
    IberiaTheme {
        VoucherListContent(uiState = VouchersViewModel.State(), onAction = {})
    }
}
