package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.domain.entities.home.FlightTypeDomainModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.DashLineSeparator
import com.quanorex.android.presentation.theme.bodyMedium
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.graySemiLight
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.titleMedium

// Card that shows an upcoming flight: its on-hold ribbon, flight type,
// locator, date and the origin and arrival cities.
@Composable
private fun HomeFutureFlightCard(
    modifier: Modifier = Modifier,
    flightType: FlightTypeDomainModel,
    isOnHold: Boolean,
    locator: String,
    date: String,
    originCode: String,
    originName: String,
    arrivalCode: String,
    arrivalName: String
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(0))
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .padding(bottom = spacingSemiRegular)
        ) {
            if (isOnHold) {
                // The ribbon is marked as decorative with no description, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_ribbon_on_hold),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenLarge)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                // Without a ribbon, this blank space still keeps the first line of text off the
                // card's top edge.
                Spacer(modifier = Modifier.size(dimenMedium))
            }
            // Only shuttle flights get this label. Every other flight type shows nothing here, and
            // the row below moves up.
            if (flightType == FlightTypeDomainModel.SHUTTLE) {
                Text(
                    text = stringResource(R.string.title_air_shuttle),
                    modifier = Modifier
                        .padding(vertical = spacingSmall)
                        .align(Alignment.CenterHorizontally),
                    style = bodyMedium.copy(
                        color = ibColorPrimaryRed500,
                        fontSize = fontSize2XS
                    )
                )
            }
            Row(
                modifier = Modifier.padding(top = spacingSmall)
            ) {
                // Both this and the date take weight 1f, so they split the width left after the
                // dot equally. End-aligning the locator and start-aligning the date keeps both
                // pressed against the central dot, whatever their lengths.
                Text(
                    text = locator,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = titleMedium
                )
                // The dot has no weight, so it keeps its own width plus padding. The weighted
                // texts around it share whatever width is left.
                Text(
                    text = "\u00b7",
                    modifier = Modifier.padding(start = spacingSmall, end = spacingMedium),
                    style = titleMedium.copy(
                        color = ibColorPrimaryRed500,
                        fontWeight = FontWeight.Medium
                    )
                )
                Text(
                    text = date,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = titleMedium.copy(fontWeight = FontWeight.Medium)
                )
            }
            DashLineSeparator(
                modifier = Modifier.padding(vertical = spacingSemiRegular),
                dashWidth = dimenSmall,
                gapWidth = dimenMedium,
                color = graySemiLight
            )
            Row(
                modifier = Modifier.padding(horizontal = spacingRegular)
            ) {
                // The cities mirror the locator row. Equal weights centre the plane icon, and the
                // inner paddings keep the names clear of it.
                CityInfo(
                    Modifier
                        .weight(1f)
                        .padding(end = spacingSemiRegular),
                    originCode,
                    originName,
                    TextAlign.Start
                )
                Image(
                    painter = painterResource(R.drawable.ic_plane),
                    contentDescription = null,
                    modifier = Modifier.size(dimenRegular),
                    colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                )
                CityInfo(
                    Modifier
                        .weight(1f)
                        .padding(start = spacingSemiRegular),
                    arrivalCode,
                    arrivalName,
                    TextAlign.End
                )
            }
        }
    }
}
