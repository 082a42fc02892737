/*
 * Renders the header of one upgrade segment as a vertical stack: a journey line built from the
 * segment's upgradingInfoFlight times, city codes and day offset, then a row that pairs a
 * localized travelling-in-class label with the cabin name. Every displayed value is read from the
 * given UpgradingSegmentUiModel.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.card.flight.components.FlightSliceJourneyInfo
import com.quanorex.android.common.core_ui.components.text.IberiaText
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingSegmentUiModel

@Composable
fun UpgradingSegmentHeader(
    modifier: Modifier = Modifier,
    upgradingSegment: UpgradingSegmentUiModel
) {
    // The caller's modifier is applied only to this outer Column, while the inner Row uses its own
    // fresh Modifier.
    Column(modifier = modifier) {
        // Times, city codes and cabin name go through asComposableString before display, but
        // plusDays is passed unchanged.
        FlightSliceJourneyInfo(
            departureTime = upgradingSegment.upgradingInfoFlight.departureTime.asComposableString(),
            departureCityCode = upgradingSegment.upgradingInfoFlight.departureCityCode.asComposableString(),
            arrivalTime = upgradingSegment.upgradingInfoFlight.arrivalTime.asComposableString(),
            arrivalCityCode = upgradingSegment.upgradingInfoFlight.arrivalCityCode.asComposableString(),
            plusDays = upgradingSegment.upgradingInfoFlight.plusDays
        )
        // SpaceBetween pushes the label to the start and the cabin name to the end, and Top
        // alignment keeps both texts top-aligned if either wraps onto more lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            IberiaText(
                text = stringResource(R.string.label_travelling_in_class),
                style = bodySmallMedium
            )
            IberiaText(
                text = upgradingSegment.upgradingInfoFlight.cabinName.asComposableString(),
                style = bodySmallMedium
            )
        }
    }
}

@Preview
@Composable
private fun UpgradingSegmentHeaderPrev() {
    IberiaTheme {
        Column {
        }
    }
}
