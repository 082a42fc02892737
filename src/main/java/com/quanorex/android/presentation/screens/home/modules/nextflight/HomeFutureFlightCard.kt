/*
 * Draws a full-width card for an upcoming flight from values the caller has already formatted, and
 * holds no state of its own. From top to bottom it shows an on-hold ribbon or a spacer, an
 * optional shuttle label, a locator and date row split by a red dot, a dashed separator, and an
 * origin, plane icon and arrival row. Each row balances its two sides with equal weights, so the
 * middle element stays centred.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.domain.common.entities.home.FlightTypeDomainModel

/**
 * Prints locator, date, codes and names exactly as passed. isOnHold and flightType only decide
 * which optional elements appear.
 */
@Composable
fun HomeFutureFlightCard(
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
    // The theme's medium shape is copied with every corner set to zero size, which gives square
    // corners. fillMaxWidth is chained after the caller's modifier, so the card always stretches
    // across its parent.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(0))
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = spacingMedium)
                .padding(bottom = spacingSemiRegular)
        ) {
            // The top area depends on hold status: it is dimenLarge high with the ribbon and
            // dimenMedium high with the spacer, so an on-hold card is taller whenever dimenLarge
            // exceeds dimenMedium.
            if (isOnHold) {
                // A null contentDescription marks the ribbon as decorative, so accessibility
                // services skip it. The on-hold status is therefore not announced by anything in
                // this card.
                Image(
                    painter = painterResource(R.drawable.ic_ribbon_on_hold),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimenLarge)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                Spacer(modifier = Modifier.size(dimenMedium))
            }
            // Only the SHUTTLE type adds the red shuttle label. Every other type goes straight to
            // the locator row.
            if (flightType == FlightTypeDomainModel.SHUTTLE) {
                Text(
                    text = stringResource(R.string.title_air_shuttle),
                    modifier = Modifier
                        .padding(vertical = spacingSmall)
                        .align(Alignment.CenterHorizontally),
                    style = bodyMedium.copy(color = ibColorPrimaryRed500, fontSize = fontSize2XS)
                )
            }
            Row(
                modifier = Modifier.padding(top = spacingSmall)
            ) {
                // The locator and the date each take weight 1f, so they share the width left after
                // the dot equally. Aligning the locator to the end and the date to the start pulls
                // both texts in against the central dot.
                Text(
                    text = locator,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = titleMedium
                )
                // The dot has a small gap on its left and a medium gap on its right. Because of
                // this, the dot sits slightly left of the exact centre.
                Text(
                    text = "·",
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

            // The separator's vertical padding equals the card's bottom padding, which spaces the
            // two halves of the card evenly.
            DashLineSeparator(
                dashWidth = dimenSmall,
                gapWidth = dimenMedium,
                color = graySemiLight,
                modifier = Modifier.padding(vertical = spacingSemiRegular)
            )

            Row(
                modifier = Modifier.padding(horizontal = spacingRegular)
            ) {
                // Origin and arrival each get weight 1f and mirrored padding around the fixed-size
                // plane icon. With Start and End alignment the airports sit at the outer edges and
                // the icon stays centred.
                CityInfo(
                    Modifier.weight(1f).padding(end = spacingSemiRegular),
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
                    Modifier.weight(1f).padding(start = spacingSemiRegular),
                    arrivalCode,
                    arrivalName,
                    TextAlign.End
                )
            }
        }
    }
}
