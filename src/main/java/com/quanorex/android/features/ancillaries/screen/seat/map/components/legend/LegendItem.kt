/*
 * Draws one seat-map legend entry: a sample seat drawn by BoxSeat next to its text label. Two
 * exhaustive when blocks pick both the seat style and the label from the same SeatMapItemType. The
 * sample seat gets fixed filler data and an empty click handler, so it only shows a look. A
 * preview at the end renders the your-selection entry inside IberiaTheme.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.legend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.domain.common.entities.ancillaries.seat.SeatMapItemType
import com.quanorex.android.features.ancillaries.screen.seat.map.components.BoxSeat
import com.quanorex.android.features.ancillaries.screen.seat.map.components.BoxSeatType

@Composable
fun LegendItem(modifier: Modifier = Modifier, type: SeatMapItemType) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The sample is always 30 by 45 dp whatever the type. The passenger name, empty row number
        // and no-op click are legend placeholders, not real seat data.
        BoxSeat(
            modifier = Modifier
                .width(30.dp)
                .height(45.dp),
            type = when(type){
                SeatMapItemType.STANDARD ->  BoxSeatType.STANDARD
                SeatMapItemType.XL ->  BoxSeatType.XL
                SeatMapItemType.WITH_BABY ->  BoxSeatType.PRIORITY_INFANT
                SeatMapItemType.WITH_DISABILITY ->  BoxSeatType.RESTRICTED_MOBILITY
                // Not-available has no seat style of its own. It reuses the standard style and
                // differs only through isOccupied being true below.
                SeatMapItemType.NOT_AVAILABLE ->  BoxSeatType.STANDARD
                SeatMapItemType.EMERGENCY_EXIT_RIGHT ->  BoxSeatType.EMERGENCY_EXIT_RIGHT
                SeatMapItemType.EMERGENCY_EXIT_LEFT ->  BoxSeatType.EMERGENCY_EXIT_LEFT
                // Your selection also reuses the standard style, with isSelected and isPreselected
                // both set true below.
                SeatMapItemType.YOUR_SELECTION ->  BoxSeatType.STANDARD
            },
            isSelected = type == SeatMapItemType.YOUR_SELECTION,
            isOccupied = type == SeatMapItemType.NOT_AVAILABLE,
            isPreselected = type == SeatMapItemType.YOUR_SELECTION,
            passengerName = "A A",
            rowNumber = "",
            onClick = { }
        )
        // fillMaxWidth here gets only the width left after the 30 dp seat. align centers the label
        // against the seat even though the Row aligns its children to the top.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacingMedium)
                .align(Alignment.CenterVertically),
            text = when(type){
                SeatMapItemType.STANDARD ->  stringResource(R.string.label_standard_seat)
                SeatMapItemType.XL ->  stringResource(R.string.label_comfort_seat)
                SeatMapItemType.WITH_BABY ->  stringResource(R.string.label_priority_infant_seat)
                SeatMapItemType.WITH_DISABILITY ->  stringResource(R.string.label_restricted_mobility_seat)
                SeatMapItemType.NOT_AVAILABLE -> stringResource(R.string.label_not_available)
                // Right and left emergency exits share one label, so only the seat sample tells
                // the two sides apart.
                SeatMapItemType.EMERGENCY_EXIT_RIGHT -> stringResource(R.string.label_emergency_seat)
                SeatMapItemType.EMERGENCY_EXIT_LEFT -> stringResource(R.string.label_emergency_seat)
                SeatMapItemType.YOUR_SELECTION -> stringResource(R.string.label_your_selection)
            },
            style = bodySmall.copy(
                fontSize = fontSizeM
            )
        )
    }
}
@Preview("BoxSeat Preview")
@Composable
fun LegendItemPrev() {
    IberiaTheme {
        // Your selection is the previewed case, so the preview shows the selected and preselected
        // flags set together.
        LegendItem(type = SeatMapItemType.YOUR_SELECTION)
    }
}
