/*
 * Renders two PreBookingBlock variants stacked in one design-time preview, built from hard-coded
 * UiOnHoldOption data with no-op click handlers. The first block has only a title and shows a free
 * and a paid hold side by side. The second adds a subtitle and has a single free option. Nothing
 * is stateful, so both blocks are drawn from the literal values below.
 */
package com.quanorex.android.common.core_ui.components.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.model.UiOnHoldOption
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.PreviewTheme
import com.quanorex.android.common.core_ui.utils.UiText

@PreviewTheme
@Composable
fun PreBookingBlockPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The Column fills the whole preview and uses SpaceBetween, so the first block sits at the
        // top and the second at the bottom, with the free space between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Both options share hours "24" and the same icon, so only the price text, priceAmount
            // (0.0 versus 5.0) and isFreeOnHold differ between the free and paid rows.
            PreBookingBlock(
                modifier = Modifier.padding(spacingRegular),
                title = UiText.StringResource(R.string.title_onhold),
                options = listOf(
                    UiOnHoldOption(
                        id = "",
                        hours = "24",
                        price = "0 €",
                        priceAmount = 0.0,
                        icon = R.drawable.ic_clock_red,
                        isFreeOnHold = true,
                        onClick = {},

                    ),
                    UiOnHoldOption(
                        id = "",
                        hours = "24",
                        price = "5€",
                        priceAmount = 5.0,
                        icon = R.drawable.ic_clock_red,
                        isFreeOnHold = false,
                        onClick = {},

                    )
                ),
            )
            // Passes the title resource again as the subtitle, showing the subtitled layout with a
            // one-item options list.
            PreBookingBlock(
                modifier = Modifier.padding(spacingRegular),
                title = UiText.StringResource(R.string.title_onhold),
                subtitle = UiText.StringResource(R.string.title_onhold),
                options = listOf(
                    UiOnHoldOption(
                        id = "",
                        hours = "24",
                        price = "0 €",
                        priceAmount = 0.0,
                        icon = R.drawable.ic_clock_red,
                        isFreeOnHold = true,
                        onClick = {},

                    ),
                ),
            )
        }
    }
}
