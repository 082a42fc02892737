/*
 * Lays out the seat selection bottom sheet header as one full-width, top-aligned row. The title
 * block for the seat type, seat and passenger name sits on the left, and the price block sits on
 * the right.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.domain.common.entities.ancillaries.seat.SeatMapItemType
import com.quanorex.android.domain.common.entities.common.Seat

@Composable
fun BottomSheetSeatSelectionHeader(
    modifier: Modifier = Modifier,
    seatMapItemType: SeatMapItemType,
    seat: Seat,
    price: String,
    name: String? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weight gives the title all the width the price block leaves over, so a long title
        // wraps instead of pushing the price off the row. A null name is passed on as an empty
        // string.
        BottomSheetSeatSelectionHeaderTitle(
            modifier = Modifier.weight(1f),
            seatMapItemType = seatMapItemType,
            seat = seat,
            passengerName = name ?: "",
        )

        // The minimum intrinsic height bounds the price block to the height its content needs, so
        // the vertical line inside it can size against the text column rather than stretch without
        // limit.
        BottomSheetSeatSelectionHeaderPrice(
            modifier = Modifier.height(IntrinsicSize.Min),
            price = price,
        )
    }
}

/**
 * Preview only: it wraps the header in the app theme with a fixed seat and price.
 */
@Preview
@Composable
fun BottomSheetSeatSelectionHeaderPrev() {
    IberiaTheme {
        BottomSheetSeatSelectionHeader(
            seatMapItemType = SeatMapItemType.STANDARD,
            seat = Seat(
                row = "12",
                column = "L",
            ),
            price = "20 EUR",
            name = "Exit row seat",
        )
    }
}
