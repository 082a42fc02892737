/*
 * Builds a centered, top-aligned column with a tick icon, a headline, a highlighted code and a
 * description. Only the code text comes from uiState. It is resolved from its UI-text form to a
 * string during composition. The headline, description and icon are fixed resources. A font-scale
 * preview renders the layout inside IberiaTheme with a sample state.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
internal fun VoucherMergedConfirmedContent(
    modifier: Modifier = Modifier,
    uiState: VoucherMergedConfirmedViewModel.State,
) {
    // The column's vertical spacingRegular padding is the only spacing above the icon and below
    // the last text, because no child adds top padding.
    Column(
        modifier = modifier.padding(vertical = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // A null contentDescription makes accessibility services skip the icon, so only the texts
        // are announced.
        Image(
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .size(dimenXLarge),
            painter = painterResource(R.drawable.ic_tick_green),
            contentDescription = null,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingRegular),
            text = stringResource(R.string.label_voucher_merge_confirmed),
            textAlign = TextAlign.Center,
            style = headlineMedium,
        )
        // Modifier order matters here. The bottom padding comes before background, so the gap
        // below stays outside the white box. The spacingLarge padding comes after it, so that
        // space is inside the box around the code.
        Text(
            modifier = Modifier
                .padding(bottom = spacingRegular)
                .fillMaxWidth()
                .background(ibColorWhite)
                .padding(spacingLarge),
            text = uiState.code.asComposableString(),
            textAlign = TextAlign.Center
        )

        // There is no bottom padding here, so the column's own vertical padding closes the layout.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular),
            text = stringResource(R.string.label_voucher_merge_confirmed_desc),
            textAlign = TextAlign.Center,
            style = bodySmall,
        )
    }
}

/**
 * FontScalePreviews renders this preview at several font scales to check text wrapping.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        VoucherMergedConfirmedContent(
            uiState = VoucherMergedConfirmedViewModel.State(code = "ASDF4ws123".asUiText()),
        )
    }
}
