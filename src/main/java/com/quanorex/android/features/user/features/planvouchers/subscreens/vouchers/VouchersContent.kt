/*
 * Renders the vouchers screen body as a full-size, horizontally centered column. It shows either
 * the voucher list or an empty state, depending on whether the state holds any vouchers. Every
 * user interaction travels back up through onAction.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component.EmptyVoucherContent
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component.VoucherListContent

@Composable
internal fun VouchersContent(
    modifier: Modifier = Modifier,
    uiState: VouchersViewModel.State,
    onAction: (VouchersAction) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Null data, a null voucher list and an empty list all become null here, so each of these
        // cases falls through to the empty-state branch.
        val list = uiState.data?.vouchers.takeUnless { it.isNullOrEmpty() }
        if (list != null) {
            VoucherListContent(
                modifier = Modifier
                    .fillMaxSize(),
                uiState = uiState,
                onAction = onAction
            )
        } else {
            // The empty state's one callback is turned into a ShowOnBoarding action.
            EmptyVoucherContent {
                onAction(VouchersAction.ShowOnBoarding)
            }
        }
    }
}

/**
 * The preview uses a default-constructed State and ignores every action.
 */
@FontScalePreviews
@Composable
private fun Preview() = IberiaTheme {
    VouchersContent(
        modifier = Modifier.fillMaxSize(),
        uiState = VouchersViewModel.State(),
        onAction = {}
    )
}
