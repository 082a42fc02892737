/*
 * Renders a flight slice as a flat, lightly raised card: SliceCard draws the slice content and a
 * full-width ShowDetailsButton sits beneath it. Data enters only through uiModel, and the only
 * output is the button tap, passed straight to the caller's onClickShowDetails. The caller's
 * modifier styles only the outer Card, while each child starts from a fresh Modifier with the same
 * white background. A private preview builds a two-segment slice so the layout can be checked
 * under several font scales.
 */
package com.quanorex.android.common.core_ui.components.card.flightchange

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ShowDetailsButton
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.components.card.slice.SliceCard
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * Holds no state of its own, so the same uiModel always gives the same layout. The caller owns the
 * reaction to the details tap.
 */
@Composable
fun FlightChangeSummarySliceCard(
    modifier: Modifier = Modifier,
    uiModel: FlightSliceModel,
    onClickShowDetails: () -> Unit
) {
    // RectangleShape replaces the Card's default rounded corners. The elevation comes from
    // CustomCardElevation.SMALL instead of the Card default, so this card matches other cards
    // using that shared value.
    Card(
        modifier = modifier.background(ibColorWhite),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(defaultElevation = CustomCardElevation.SMALL.elevation)
    ) {
        // Card content runs in a ColumnScope, so the slice content is placed above the button.
        // Swapping these two calls would move the button to the top.
        SliceCard(
            modifier = Modifier.background(ibColorWhite),
            uiModel = uiModel
        )

        // Only bottom padding is set, so the button sits directly under the slice content and
        // keeps spacingRegular clear of the card's lower edge.
        ShowDetailsButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = spacingRegular),
            onClickShowDetails = onClickShowDetails
        )
    }
}

/**
 * Renders this preview once for each font scale the annotation defines, to show how the slice text
 * and button handle larger type.
 */
@FontScalePreviews
@Composable
private fun FlightChangeSummarySliceCardPrev() {
    // The theme wrapper supplies the theme values that the card's children read while drawing the
    // preview.
    IberiaTheme {
        // Two segments join at MAD (JFK→MAD, MAD→MXC), so the preview shows a connection. The
        // first arrival has an empty airportCityName.
        FlightChangeSummarySliceCard(uiModel = FlightSliceModel(
            sliceId = "1",
            segmentList = listOf(
                FlightSegmentModel(
                    segmentId = "1",
                    flightDetail = SegmentFlightDetailModel(
                        flightNumber = "IB5120",
                        flightDate = "23 mar. 2024".asUiText(),
                        carrierName = "Iberia".asUiText(),
                        carrierIcon = R.drawable.ic_carrier_ib
                    ),
                    segmentInfoModel = SegmentInfoModel(
                        departure = SegmentAirportDetailModel(
                            hour = "14:30".asUiText(),
                            airportCode = "JFK".asUiText(),
                            airportCityName = "Lima, Peru - Juan Santamaría Ts".asUiText()
                        ),
                        arrival = SegmentAirportDetailModel(
                            hour = "15:00".asUiText(),
                            airportCode = "MAD".asUiText(),
                            airportCityName = "".asUiText()
                        ),
                        waitingTimeInfo = null
                    )
                ),
                FlightSegmentModel(
                    segmentId = "2",
                    flightDetail = SegmentFlightDetailModel(
                        flightNumber = "IB4100",
                        flightDate = "24 mar. 2024".asUiText(),
                        carrierName = "Iberia".asUiText(),
                        carrierIcon = R.drawable.ic_carrier_ib
                    ),
                    segmentInfoModel = SegmentInfoModel(
                        departure = SegmentAirportDetailModel(
                            hour = "14:00".asUiText(),
                            airportCode = "MAD".asUiText(),
                            airportCityName = "Madrid, Spain - Barajas T4".asUiText()
                        ),
                        arrival = SegmentAirportDetailModel(
                            hour = "14:30".asUiText(),
                            airportCode = "MXC".asUiText(),
                            airportCityName = "Mexic - Barajas T4".asUiText()
                        ),
                        waitingTimeInfo = null
                    )
                )
            ),
            cabinName = "Business".asUiText()
        ), onClickShowDetails = {})

    }
}
