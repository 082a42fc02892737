/*
 * Shows a price breakdown sheet: a header with the total and a close action, then a body chosen by
 * the model's type. Only the booking and seat-selection types draw a body, and only when their
 * nested model is non-null. Any other type shows just the header.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.domain.entities.availability.PriceBreakDownModel
import com.quanorex.android.domain.entities.availability.PriceBreakDownType
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorGrey100

@Composable
fun BottomSheetPriceBreakDown(
    modifier: Modifier = Modifier,
    priceBreakDownModel: PriceBreakDownModel,
    onCloseClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, ahead of full width and the grey background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorGrey100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header always draws, even when the body below draws nothing. It gets a fresh
        // Modifier, not the caller's one.
        PriceBreakDownHeader(Modifier, totalPrice = priceBreakDownModel.totalToShow, onCloseClick = onCloseClick)
        when (priceBreakDownModel.type) {
            PriceBreakDownType.BOOKING -> {
                // If the booking model is null, the sheet shows only the header and raises no
                // error.
                priceBreakDownModel.priceBreakDownBookingModel?.let {
                    PriceBreakDownBooking(
                        priceBreakDownModel = it,
                    )
                }
            }

            PriceBreakDownType.ANCILLARY_SEAT_SELECTION -> {
                // The seat-selection branch follows the same rule: a null nested model leaves only
                // the header.
                priceBreakDownModel.priceBreakDownAncillarySeatSelectionModel?.let {
                    PriceBreakDownSeats(priceBreakDownModel = it)
                }
            }

            else -> {}
        }
    }
}

@Preview
@Composable
fun PreviewBottomSheetPriceBreakDown() {
    IberiaTheme {
    }
}
