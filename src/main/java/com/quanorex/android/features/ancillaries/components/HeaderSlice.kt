/*
 * Draws a header for an ancillary section: a route title from the model's departure and arrival
 * codes, above a row that pairs the included item's label with a summary of items already held.
 * HeaderSlice keeps no state and reads everything from the HeaderSliceModel it receives. The two
 * private previews render it inside IberiaTheme with sample Baggage and PriorityBoarding models.
 */
package com.quanorex.android.features.ancillaries.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.ancillaries.R
import java.util.Locale

/**
 * Preview of the Baggage case, with an empty already-held list and isBooking set.
 */
@Composable
private fun HeaderSliceBaggagePreview() {
    IberiaTheme {
        HeaderSlice(
            info = HeaderSliceModel(
                departure = "MAD",
                arrival = "BCN",
                included = HeaderSliceModel.Included.Baggage(
                    alreadyHaveItems = emptyList(),
                    isBooking = true,
                ),
            ),
        )
    }
}

/**
 * Preview of the PriorityBoarding case in its ADD state.
 */
@Composable
private fun HeaderSlicePriorityBoardingPreview() {
    IberiaTheme {
        HeaderSlice(
            info = HeaderSliceModel(
                departure = "MAD",
                arrival = "BCN",
                included = HeaderSliceModel.Included.PriorityBoarding(
                    state = HeaderSliceModel.Included.PriorityBoarding.PriorityBoardingState.ADD,
                ),
            ),
        )
    }
}

@Composable
fun HeaderSlice(
    modifier: Modifier = Modifier,
    info: HeaderSliceModel,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular, vertical = spacingRegular)
    ) {
        // Departure and arrival are passed as one pair, in that order.
        AirportsFlightTitle(
            Modifier,
            info.departure to info.arrival,
            false,
        )
        // SpaceBetween puts the label at the start and the summary at the end; the row aligns
        // children to the top, but the label overrides this to centre itself vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = info.included.label.asComposableString(),
                style = bodySmallMedium,
                modifier = Modifier
                    .padding(end = spacingRegular)
                    .align(Alignment.CenterVertically),
            )

            // Upgrade and meal counts are shown in upper case
            val text: String =
                when (info.included) {
                    is HeaderSliceModel.Included.Baggage,
                    is HeaderSliceModel.Included.PriorityBoarding -> {
                        // This when has no else branch and is used as a value, so it must cover
                        // every Included subtype; a new subtype will not compile until it gets a
                        // branch here.
                        info.included.formattedAlreadyHaveItems.asComposableString()
                    }
                    is HeaderSliceModel.Included.UpgradingBid,
                    is HeaderSliceModel.Included.SpecialMeal -> {
                        info.included.formattedAlreadyHaveItems.asComposableString().uppercase(Locale.ROOT)
                    }
                }

            Text(
                text = text,
                style = bodySmallMedium.copy(textAlign = TextAlign.Right),
            )
        }
    }
}
