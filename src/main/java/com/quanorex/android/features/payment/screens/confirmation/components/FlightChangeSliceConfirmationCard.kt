/*
 * Renders one flight slice as a bordered confirmation card, with a left column for the airport
 * pair and a line of flight number, date and hour, and a right area holding a dashed divider and
 * an uppercase status label. The model's hasChanged flag picks both the label's text and its grey
 * shade. A private preview draws the card inside the app theme.
 */
package com.quanorex.android.features.payment.screens.confirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.components.line.VerticalDashLineSeparator
import com.quanorex.android.common.core_ui.components.text.TextSeparatedByRedCircle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
internal fun FlightChangeSliceConfirmationCard(
    modifier: Modifier = Modifier,
    uiModel: FlightChangeConfirmationModel
) {

    // IntrinsicSize.Max sizes the row to its tallest child, so the right side gets a definite
    // height equal to the left column's and can centre its label against it. The border comes
    // before the padding, so the padding sits inside the border.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .border(BorderStroke(dimenMinimum, ibColorGrey200))
            .padding(spacingRegular)
    ) {
        // The 0.6 and 0.4 weights split the row's inner width. For example, 300dp becomes 180dp
        // for the titles and 120dp for the status.
        Column(modifier = Modifier.weight(0.6f)) {
            AirportsFlightTitle(
                modifier = Modifier,
                airportsCodes = uiModel.airportsCodes
            )
            // Each pair carries a text and its style, and all three use the same grey700 label
            // style.
            TextSeparatedByRedCircle(
                modifier = Modifier,
                listOfTexts = listOf(
                    uiModel.flightNumber to labelSmallBoldMid.copy(color = ibColorGrey700),
                    uiModel.departureDate to labelSmallBoldMid.copy(color = ibColorGrey700),
                    uiModel.departureHour to labelSmallBoldMid.copy(color = ibColorGrey700),
                )
            )
        }

        Row(
            modifier = Modifier.weight(0.4f),
            verticalAlignment = Alignment.CenterVertically
        ) {

            VerticalDashLineSeparator(
                modifier = Modifier.padding(horizontal = spacingMedium),
                width = dimenSmall,
                color = ibColorGrey500
            )

            // If hasChanged is true, the confirmed label shows in the darker grey800. If it is
            // false, the unchanged label shows in grey500, matching the divider. The uppercase()
            // call runs on the resolved string and ignores locale.
            Text(
                text = stringResource(
                    id = if(uiModel.hasChanged) R.string.label_change_confirmed
                    else R.string.label_without_change
                ).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = labelSmallBoldMid.copy(
                    color = if(uiModel.hasChanged) ibColorGrey800
                    else ibColorGrey500
                )
            )
        }
    }

}

@FontScalePreviews
@Composable
private fun FlightChangeSliceConfirmationCardPRev(){
    IberiaTheme {
        // Only the changed state is previewed, because hasChanged is fixed to true.
        FlightChangeSliceConfirmationCard(
            uiModel = FlightChangeConfirmationModel(
                airportsCodes = Pair("MAD", "BCN"),
                flightNumber = "IB0547".asUiText(),
                departureDate = "mar 28 mar".asUiText(),
                departureHour = "9:00".asUiText(),
                hasChanged = true
            )
        )
    }
}
