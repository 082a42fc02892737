/*
 * Draws one flight slice as a vertical stack of its segments, each rendered by SegmentCard in list
 * order. Between consecutive segments it places either a waiting-time label framed by dashes or a
 * plain dashed line. When the model enables airport info, each segment is followed by a block
 * holding that segment's airports, terminal and aircraft, plus the slice-wide cabin name, set
 * between two line separators. Only the first segment receives the leading-segment and
 * flight-changed flags.
 */
package com.quanorex.android.common.core_ui.components.card.slice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.card.flight.components.FlightAirportInfo
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightAirportInfoModel
import com.quanorex.android.common.core_ui.components.card.segment.SegmentCard
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.line.SeparateDashedLine
import com.quanorex.android.common.core_ui.components.text.TextSeparatedByDashLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun SliceCard(modifier: Modifier = Modifier, uiModel: FlightSliceModel, showWaitingTime: Boolean = false) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        uiModel.segmentList.forEachIndexed { index, segment ->
            // Every segment after the first is preceded by a separator (or the waiting time)
            if (index != 0) {
                // The label needs both the flag and a non-null waitingTimeInfo on the segment
                // being entered. For example, with three segments where only the third carries
                // waiting time, segment two is preceded by a dashed line and segment three by the
                // label.
                if (showWaitingTime && segment.segmentInfoModel.waitingTimeInfo != null) {
                    TextSeparatedByDashLine(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacingRegular),
                        text = segment.segmentInfoModel.waitingTimeInfo,
                        textStyle = labelSmall.copy(ibColorPrimaryRed500),
                    )
                } else {
                    // This separator adds top padding that the waiting-time variant does not.
                    SeparateDashedLine(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = spacingRegular)
                            .padding(horizontal = spacingRegular)
                    )
                }
            }
            // The third argument is true only at index 0, and the fourth only at index 0 when the
            // slice is flagged as changed. A changed flight is therefore marked once per slice,
            // not on every segment.
            SegmentCard(
                Modifier,
                segment,
                index == 0,
                index == 0 && uiModel.showAsFlightChanged,
            )
            // Runs once per segment. Departure and arrival data both come from the current
            // segment. A missing arrival value falls back to empty text.
            if (uiModel.showAirportInfo) {
                // With two segments and airport info enabled, the order is: segment one, line,
                // info, line, separator, segment two, line, info, line.
                LineSeparator(modifier = Modifier.padding(horizontal = spacingRegular))
                // The origin code also falls back to empty text, while the origin airport name is
                // passed through as is. cabinClass comes from the slice, so every segment shows
                // the same cabin.
                FlightAirportInfo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    uiModel = FlightAirportInfoModel(
                        originAirportName = segment.segmentInfoModel.departure.airportCityName,
                        originAirportCode = segment.segmentInfoModel?.departure?.airportCode
                            ?: "".asUiText(),
                        destinationAirportName = segment.segmentInfoModel?.arrival?.airportCityName
                            ?: "".asUiText(),
                        destinationAirportCode = segment.segmentInfoModel?.arrival?.airportCode
                            ?: "".asUiText(),
                        terminal = segment.terminal,
                        aircraft = segment.aircraftDescription,
                        cabinClass = uiModel.cabinName
                    )
                )
                LineSeparator(modifier = Modifier.padding(horizontal = spacingRegular))
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun SliceCardPrev() {
    IberiaTheme {
    }
}

@Composable
private fun SliceCardPrev2() {
    IberiaTheme {
    }
}
