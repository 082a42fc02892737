/*
 * Renders the voucher merge confirmation screen as one vertically scrolling column. It shows a
 * centred header, the user's email and, when a merge model is present, the vouchers to merge,
 * their total and a bordered details card, followed by a terms switch. Data flows one way: the
 * caller passes a State snapshot, and the only event sent back is the switch toggle, through
 * onAction. What the screen shows changes only when the caller supplies a new State.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.components.VoucherToMergeBlock

/**
 * Stateless composable: it reads everything from uiState and holds no state of its own beyond the
 * scroll position. The caller's modifier is applied only to the outer column, so padding or sizing
 * passed in wraps the whole screen, switch included.
 */
@Composable
fun VoucherMergeConfirmationContent(
    modifier: Modifier = Modifier,
    uiState: VoucherMergeConfirmationViewModel.State,
    onAction: (VoucherMergeConfirmationAction) -> Unit,
) {
    // The scroll is on the outer column, so the header, the details card and the switch scroll as
    // one unit. rememberScrollState keeps the scroll offset across recompositions, such as the one
    // that follows a switch toggle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this inner block gets spacingRegular padding and the spacing between items. The
        // switch sits outside it, so the switch is not inset by this padding.
        Column(
            modifier = Modifier
                .padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.label_bonuses_merge_header_title),
                textAlign = TextAlign.Center,
                style = bodySmall
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = uiState.email,
                textAlign = TextAlign.Center,
                style = bodySmall.copy(color = ibColorGrey800)
            )

            // When mergeVoucherModel is null, the screen shows only the header, the email and the
            // switch. Nothing is drawn in place of the voucher block, the total or the details
            // card.
            uiState.mergeVoucherModel?.let {
                VoucherToMergeBlock(vouchers = it.vouchersToMerge)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingRegular),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.label_voucher_merge_confirm_total),
                        style = bodySmall.copy(color = ibColorGrey700)
                    )
                    // The total amount is turned into a UiText and then resolved to a string
                    // during composition. Its formatting depends on that conversion, not on this
                    // screen.
                    Text(
                        text = it.totalAmount.asUiText().asComposableString(),
                        style = bodySemibold
                    )
                }
                // The red separator comes right after the total row. This places it between the
                // total and the details card.
                LineSeparator(color = ibColorPrimaryRed500, lateralPadding = dimenTiny)

                // The details card has a white background and a thin grey border. The inner
                // padding is applied after the border, so the text sits inside the outline.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorWhite)
                        .border(dimenMinimum, ibColorGrey200)
                        .padding(spacingRegular),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Each label is uppercased in code with Kotlin's locale-invariant uppercase().
                    // The string resources therefore hold the normal-case text.
                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingSmall),
                        text = stringResource(id = R.string.label_voucher_remain).uppercase(),
                        style = bodySmall
                    )
                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingRegular),
                        text = it.remaining.asUiText().asComposableString(),
                        style = bodySmall.copy(color = ibColorGrey700)
                    )

                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingSmall),
                        text = stringResource(id = R.string.label_voucher_end_date_v2).uppercase(),
                        style = bodySmall
                    )
                    // A null expirationDate shows the unlimited label instead of a date. A
                    // non-null date is shown day/month/year, separated by slashes.
                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingRegular),
                        text = it.expirationDate?.toSelectedFormat(
                            DateExtension.DateTimeFormat.DAY_MONTH_YEAR_SLASH_SEPARATED
                        ) ?: stringResource(id = R.string.label_voucher_unlimited_v2),
                        style = bodySmall.copy(color = ibColorGrey700)
                    )
                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingSmall),
                        text = stringResource(id = R.string.label_voucher_companies).uppercase(),
                        style = bodySmall
                    )
                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingRegular),
                        text = buildString {
                            // The company names are joined with ", " and end with a full stop and
                            // a line break. For example, companies A and B become "A, B.\n", and
                            // the allowed-connection text follows on the next line. An empty list
                            // yields just ".\n" before that text.
                            append(it.companies.joinToString(", ", postfix = ".\n"))
                            append(
                                stringResource(
                                    id = R.string.label_voucher_allowed_connection
                                )
                            )
                        },
                        style = bodySmall.copy(color = ibColorGrey700)
                    )

                    Text(
                        modifier = Modifier
                            .padding(bottom = spacingSmall),
                        text = stringResource(id = R.string.label_voucher_remain_uses).uppercase(),
                        style = bodySmall
                    )
                    // remainingUsage is resolved directly with asComposableString, without the
                    // asUiText step used for the amounts. This last text has no bottom padding, so
                    // the card's own padding ends it.
                    Text(
                        text = it.remainingUsage.asComposableString(),
                        style = bodySmall.copy(color = ibColorGrey700)
                    )
                }
            }
        }

        // The switch does not keep its own checked state: isChecked comes from switchTAndC, and
        // each toggle only sends the new value as OnSwitchClicked. Unless the caller updates
        // switchTAndC, the switch stays as it is. isValid is the inverse of showSwitchError, so
        // the error look is shown exactly when the state asks for it.
        FormSwitchText(
            modifier = Modifier.background(ibColorWhite),
            text = UiText.StringResource(R.string.label_voucher_merge_conditions),
            isChecked = uiState.switchTAndC,
            isValid = !uiState.showSwitchError,
            onValueChange = { onAction(VoucherMergeConfirmationAction.OnSwitchClicked(it)) }
        )
    }

}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {

    }
}
