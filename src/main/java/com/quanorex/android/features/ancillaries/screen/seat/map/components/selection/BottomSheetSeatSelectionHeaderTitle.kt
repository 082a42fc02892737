/*
 * Renders the header row of the seat-selection bottom sheet: a fixed-size seat box, then the
 * seat's text and an uppercase label naming its type. The given SeatMapItemType is translated
 * twice. One mapping gives a BoxSeatType that styles the box, and the other gives a string
 * resource for the label, so both when blocks must be extended together when the enum gains an
 * entry. Whether the box shows as selected depends only on passengerName being non-empty.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.domain.common.entities.ancillaries.seat.SeatMapItemType
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.features.ancillaries.screen.seat.map.components.BoxSeat
import com.quanorex.android.features.ancillaries.screen.seat.map.components.BoxSeatType

@Composable
fun BottomSheetSeatSelectionHeaderTitle(
    modifier: Modifier = Modifier,
    seatMapItemType: SeatMapItemType,
    seat: Seat,
    passengerName: String = "",
) {

    // The caller's modifier is applied only to this outer row; the box and the text column start
    // from a fresh Modifier, so outside sizing or padding does not reach them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This when is used as a value, so a new SeatMapItemType entry stops compilation here
        // until it is mapped. NOT_AVAILABLE and YOUR_SELECTION have no box style of their own and
        // fall back to STANDARD, so only the label below tells them apart.
        val seatType = when (seatMapItemType) {
            SeatMapItemType.STANDARD -> BoxSeatType.STANDARD
            SeatMapItemType.XL -> BoxSeatType.XL
            SeatMapItemType.WITH_BABY -> BoxSeatType.PRIORITY_INFANT
            SeatMapItemType.WITH_DISABILITY -> BoxSeatType.RESTRICTED_MOBILITY
            SeatMapItemType.NOT_AVAILABLE -> BoxSeatType.STANDARD
            SeatMapItemType.EMERGENCY_EXIT_RIGHT -> BoxSeatType.EMERGENCY_EXIT_RIGHT
            SeatMapItemType.EMERGENCY_EXIT_LEFT -> BoxSeatType.EMERGENCY_EXIT_LEFT
            SeatMapItemType.YOUR_SELECTION -> BoxSeatType.STANDARD
        }

        // With the default empty name the box is drawn unselected; any non-empty name, even a
        // single space, marks it selected and is also passed to the box.
        val selectedByAnotherPassenger =
            passengerName.isNotEmpty()

        // The box is fixed at 40 by 60 dp, and the small spacing is padding inside that size, so
        // the visible seat shrinks instead of the row growing.
        BoxSeat(
            modifier = Modifier
                .width(40.dp)
                .height(60.dp)
                .padding(spacingSmall),
            type = seatType,
            false,
            false,
            isSelected = selectedByAnotherPassenger,
            passengerName = passengerName,
            "0",
            {},
        )

        Column(
            modifier = Modifier.padding(start = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = seat.stringSeat,
                modifier = Modifier,
                style = headlineBig.copy(
                    color = ibColorGrey800
                ),
            )
            // Both emergency exit sides share one label, so left and right differ only in the box
            // style; Kotlin's uppercase() ignores the device locale, so the label's casing does
            // not change with the device language.
            Text(
                text = stringResource(
                    id = when (seatMapItemType) {
                        SeatMapItemType.STANDARD -> R.string.label_standard_seat
                        SeatMapItemType.XL -> R.string.label_comfort_seat
                        SeatMapItemType.WITH_BABY -> R.string.label_priority_infant_seat
                        SeatMapItemType.WITH_DISABILITY -> R.string.label_restricted_mobility_seat
                        SeatMapItemType.NOT_AVAILABLE -> R.string.label_not_available
                        SeatMapItemType.EMERGENCY_EXIT_LEFT -> R.string.label_emergency_seat
                        SeatMapItemType.EMERGENCY_EXIT_RIGHT -> R.string.label_emergency_seat
                        SeatMapItemType.YOUR_SELECTION -> R.string.label_your_selection
                    }
                ).uppercase(),
                modifier = Modifier,
                style = headlineMedium.copy(
                    color = ibColorGrey700
                )
            )
        }
    }
}

@PreviewLightDark
@Composable
fun BottomSheetSeatSelectionHeaderTitlePrev() {

    IberiaTheme {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize()
                .padding(spacingSmall),
            verticalArrangement = Arrangement.spacedBy(spacingSmall),
            horizontalAlignment = Alignment.Start
        ) {
        }
    }
}
