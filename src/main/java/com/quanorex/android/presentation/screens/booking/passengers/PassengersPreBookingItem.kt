/*
 * Renders the pre-booking block as a lazy-list item from the captured view-model state, and passes
 * its (Int) -> Unit click callback through unchanged.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.presentation.components.misc.PreBookingBlock
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular

internal class PassengersPreBookingItem(
    private val viewModelState: PassengersViewModel.State,
    private val onPreBookingClick: (Int) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val preBookingOptions = viewModelState.model?.onHoldOptions

        // Only a null options list hides the block. An empty list still renders it.
        if (preBookingOptions != null) {
            // The currency is the first one in the price breakdown's context metadata. It is null
            // if any link in that chain is null or the list is empty.
            PreBookingBlock(
                modifier = Modifier.padding(
                    horizontal = spacingRegular,
                    vertical = spacingSemiRegular
                ),
                options = preBookingOptions,
                currency = viewModelState.model?.priceBreakDownModel?.priceBreakDownBookingModel?.contextMetadata?.currencies?.firstOrNull(),
                onPreBookingClick = onPreBookingClick
            )
        }
    }
}
