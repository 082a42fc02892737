/*
 * Lays out a full-width row of cabin options built from the given list, leaving out every entry
 * whose cabin text contains "PREM". Each shown option is highlighted when its list index equals
 * cabinSelected and reports that index back through onClick.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.presentation.screens.checkin.waitingList.WaitingListViewModel

@Composable
fun CabinSelector(
    cabinSelected: Int,
    cabinList: List<WaitingListViewModel.State.SeatsAndCabinUiModel>,
    onClick: (Int) -> Unit = {},
) {
    // IntrinsicSize.Max gives the row the height of its tallest option, so the options stretch to
    // the same height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(
                top = spacingRegular,
                bottom = spacingMedium,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The index counts every entry, including hidden ones, so selection keeps gaps. For
        // [ECONOMY, PREMIUM, BUSINESS], tapping BUSINESS calls onClick(2), and cabinSelected = 1
        // highlights nothing.
        cabinList.forEachIndexed { index, seatsAndCabinUiModel ->
            // Premium cabins are not offered in the selector
            if (!seatsAndCabinUiModel.cabin.contains("PREM")) {
                // weight(1f) splits the width left after the spacers evenly, so two shown cabins
                // get half each.
                CabinSelectorOption(
                    selected = index == cabinSelected,
                    modifier = Modifier.weight(1f),
                    onClick = { onClick(index) },
                    cabin = StringUtils.capitalized(seatsAndCabinUiModel.cabin),
                    numberOfSeats = seatsAndCabinUiModel.waitingList
                )
                // A spacer follows every shown option, including the last, so the row ends with a
                // trailing gap.
                Spacer(modifier = Modifier.width(spacingMedium))
            }
        }
    }
}

@Preview
@Composable
private fun CabinSelectorPreview() {
    IberiaTheme {

    }
}
