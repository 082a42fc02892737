/*
 * Renders the voucher detail screen as one centred column: a voucher icon and a heading, then,
 * when the state holds a voucher, its promotional code with a copy button, a VoucherInfoCard and,
 * if enabled, a merge section. The composable holds no state of its own. It reads everything from
 * VoucherInfoViewModel.State and passes the merge tap up through onAction as
 * VoucherInfoAction.OnMergeVoucherClicked, leaving the merge handling to the caller.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.utils.extension.copyClipboard
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.iconMinSize
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard
import com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.components.VoucherInfoCard

@Composable
internal fun VoucherInfoContent(
    modifier: Modifier = Modifier,
    uiState: VoucherInfoViewModel.State,
    onAction: (VoucherInfoAction) -> Unit,
) {
    // The context is read here, during composition, because CompositionLocal values cannot be read
    // inside the non-composable onClick lambda that later needs it for the clipboard helper.
    val context = LocalContext.current
    // spacedBy puts a spacingMedium gap between every direct child, so the code row, the card and
    // the merge column are spaced apart without padding of their own.
    Column(
        modifier = modifier.padding(horizontal = spacingLarge, vertical = spacingRegular),
        verticalArrangement = Arrangement.spacedBy(spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This icon is decorative, so its null contentDescription keeps it out of screen-reader
        // output.
        Icon(
            painter = painterResource(com.quanorex.android.common.common.R.drawable.ic_voucher_red),
            contentDescription = null,
            modifier = Modifier.size(dimenSemiLarge),
            tint = ibColorPrimaryRed500
        )

        Text(text = stringResource(com.quanorex.android.common.common.R.string.label_number_code_voucher_v2))

        // When voucher is null, the code row, the card and the merge section are all skipped, and
        // only the icon and the heading remain.
        uiState.voucher?.let {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the displayed text is upper-cased, while the copy button copies the raw
                // value: a code "abc12" shows as "ABC12" but is copied as "abc12".
                Text(text = it.promotionalCode.uppercase(), style = labelMedium)
                // Copies the promotional code to the clipboard
                IconButton(
                    onClick = { context.copyClipboard(uiState.voucher!!.promotionalCode) },
                    modifier = Modifier.size(iconMinSize)
                ) {
                }
            }

            // The card gets the same non-null voucher as the row above, with a fresh Modifier
            // rather than the caller's modifier.
            VoucherInfoCard(Modifier, it)
            // Because this check sits inside the let, the merge section needs both
            // showUnifyVoucher set to true and a non-null voucher.
            if (uiState.showUnifyVoucher) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(com.quanorex.android.common.common.R.drawable.ic_search),
                        contentDescription = null,
                        tint = ibColorPrimaryRed500
                    )
                    Text(
                        text = stringResource(com.quanorex.android.common.common.R.string.title_bonuses_merge),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(com.quanorex.android.common.common.R.string.label_merge_others_description),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacingMedium, bottom = spacingLarge),
                        textAlign = TextAlign.Center,
                        style = bodySmall
                    )
                    // This is a single-action row, and tapping it only emits OnMergeVoucherClicked
                    // through onAction. The merge itself happens wherever the caller handles that
                    // action.
                    ClassicActionRowCard(
                        modifier = Modifier.fillMaxWidth(),
                        actions = listOf(
                            ActionButtonModel(
                                icon = com.quanorex.android.common.common.R.drawable.ic_voucher_merge,
                                text = UiText.StringResource(com.quanorex.android.common.common.R.string.title_voucher_merge),
                                onClick = { onAction(VoucherInfoAction.OnMergeVoucherClicked) }
                            )
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps an empty body in the theme, so it draws none of the screen's elements.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
    }
}
