/*
 * Renders one flight segment as a vertical card: an optional red top strip, optionally overlaid
 * with a bordered label badge, followed by a padded block of flight details and airport info.
 * SegmentCard takes a FlightSegmentModel and passes its flightDetail to SegmentFlightDetail and
 * its segmentInfoModel to SegmentInfo, while two boolean flags decide what is drawn above them.
 * Two previews render the same sample segment and differ only in flightChanged.
 */
package com.quanorex.android.common.core_ui.components.card.segment

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.segment.components.SegmentFlightDetail
import com.quanorex.android.common.core_ui.components.card.segment.components.SegmentInfo
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The badge depends on both flags: it appears only when showRedLine and flightChanged are both
 * true, so passing flightChanged = true with showRedLine = false draws no strip and no badge.
 */
@Composable
fun SegmentCard(
    modifier: Modifier = Modifier,
    model: FlightSegmentModel,
    showRedLine: Boolean = true,
    flightChanged: Boolean = false
) {
    // Only this outer Column receives the caller's modifier; every inner element starts from a
    // fresh Modifier, so caller padding or size is applied once around the whole card.
    Column(
        modifier = modifier,
    ) {
        if (showRedLine) {
            // TopStart makes the strip and the badge row share the same top-left origin, so the
            // badge overlaps the line instead of stacking below it; the Box grows to the taller of
            // the two children.
            Box(contentAlignment = Alignment.TopStart) {
                // Drawn first, so the badge row declared after it is painted on top of the strip.
                LineSeparator(color = ibColorPrimaryRed500, height = dimenTiny)

                // When false, the Box holds only the strip, and its height is just dimenTiny.
                if (flightChanged) {
                    // fillMaxWidth together with Arrangement.Center centres the badge horizontally
                    // over the full width of the strip.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Border is applied before padding, so the outline encloses the padded
                        // area and the text sits spacingLarge and spacingSmall inside the red
                        // frame.
                        Text(
                            text = stringResource(R.string.label_new),
                            style = labelSmallBoldMid.copy(color = ibColorPrimaryRed500),
                            modifier = Modifier
                                .border(
                                    border = BorderStroke(
                                        dimenMinimum,
                                        ibColorPrimaryRed500
                                    )
                                )
                                .padding(
                                    horizontal = spacingLarge,
                                    vertical = spacingSmall
                                )
                        )
                    }
                }

            }
        }
        // This content block is always shown, whatever the flags, and is inset by spacingSemiLarge
        // on all four sides.
        Column(
            modifier = Modifier.padding(
                horizontal = spacingSemiLarge,
                vertical = spacingSemiLarge
            )
        ) {
            // The bottom padding of spacingRegular is the only gap between the flight details and
            // the airport info below them.
            SegmentFlightDetail(
                modifier = Modifier.padding(bottom = spacingRegular),
                uiModel = model.flightDetail
            )
            SegmentInfo(
                uiModel = model.segmentInfoModel
            )
        }
    }
}

/**
 * Sample with the default flags: the red strip is shown without the badge, and the arrival carries
 * a plusDays value with waitingTimeInfo left null.
 */
@FontScalePreviews
@Composable
private fun FlightSegmentContentPreview() {
    SegmentCard(
        model = FlightSegmentModel(
            segmentId = "1",
            flightDetail = SegmentFlightDetailModel(
                flightNumber = "IB3333",
                flightDate = UiText.DynamicString("sab, 31 ago"),
                carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                carrierIcon = R.drawable.ic_iberia_logo
            ),
            segmentInfoModel = SegmentInfoModel(
                departure = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("18:00"),
                    airportCode = UiText.DynamicString("PMI"),
                    airportCityName = UiText.DynamicString("MALLORCA")
                ),
                arrival = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("11:00"),
                    airportCode = UiText.DynamicString("MAD"),
                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                    plusDays = UiText.DynamicString("+1")
                ),
                waitingTimeInfo = null
            )
        )
    )
}

/**
 * Same sample data as the first preview, but with flightChanged = true, so the badge is drawn over
 * the red strip.
 */
@FontScalePreviews
@Composable
private fun FlightSegmentContentPreview2() {
    SegmentCard(
        model = FlightSegmentModel(
            segmentId = "1",
            flightDetail = SegmentFlightDetailModel(
                flightNumber = "IB3333",
                flightDate = UiText.DynamicString("sab, 31 ago"),
                carrierName = UiText.DynamicString("IBERIA AEROLINEAS"),
                carrierIcon = R.drawable.ic_iberia_logo
            ),
            segmentInfoModel = SegmentInfoModel(
                departure = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("18:00"),
                    airportCode = UiText.DynamicString("PMI"),
                    airportCityName = UiText.DynamicString("MALLORCA")
                ),
                arrival = SegmentAirportDetailModel(
                    hour = UiText.DynamicString("11:00"),
                    airportCode = UiText.DynamicString("MAD"),
                    airportCityName = UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS"),
                    plusDays = UiText.DynamicString("+1")
                ),
                waitingTimeInfo = null
            )
        ),
        flightChanged = true
    )
}
