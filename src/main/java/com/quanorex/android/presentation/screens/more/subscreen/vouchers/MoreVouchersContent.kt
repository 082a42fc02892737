/*
 * Lays out a top-aligned column of two section cards, one leading to voucher search and one to
 * merging vouchers. The cards do not navigate themselves. Each tap becomes a
 * MoreVouchersNavigation value passed to the caller's onNavigation callback, so the hosting screen
 * decides where to go. The outer modifier applies only to the column, and each card builds its own
 * padding.
 */
package com.quanorex.android.presentation.screens.more.subscreen.vouchers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.screens.more.subscreen.vouchers.component.SectionCard

@Composable
fun MoreVouchersContent(
    modifier: Modifier = Modifier,
    onNavigation: (MoreVouchersNavigation) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the first card gets the large top gap, so the space above the list is wider than
        // the regular gap between cards.
        SectionCard(
            modifier = Modifier
                .padding(top = spacingLarge)
                .padding(horizontal = spacingRegular),
            icon = R.drawable.ic_search,
            title = R.string.label_consult_bonuses,
            description = R.string.label_voucher_search,
            button = R.string.button_check_voucher,
            onClick = { onNavigation(MoreVouchersNavigation.NavigateToSearch) }
        )
        // Uses the same horizontal padding as the first card so both cards line up at the column's
        // start edge.
        SectionCard(
            modifier = Modifier
                .padding(top = spacingRegular)
                .padding(horizontal = spacingRegular),
            icon = R.drawable.ic_voucher_merge,
            title = R.string.title_voucher_merge,
            description = R.string.label_voucher_merge,
            button = R.string.button_voucher_merge,
            onClick = { onNavigation(MoreVouchersNavigation.NavigateToCombine) }
        )
    }
}

@FontScalePreviews
@Composable
private fun MoreVouchersContentPrev() {
    IberiaTheme {
        // The preview uses the default modifier and a trailing no-op lambda as onNavigation, so
        // taps do nothing.
        MoreVouchersContent(

        ) {}
    }
}
