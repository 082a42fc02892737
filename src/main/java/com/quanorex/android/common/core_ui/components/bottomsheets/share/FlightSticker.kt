/*
 * Renders a shareable flight summary as a white card with rounded corners, built from three
 * stacked rows read from a ShareUiModel: the carrier name beside its logo, the departure and
 * arrival codes around a trip icon, and the two city names in capitals. Every value comes straight
 * from the model and the card keeps no state of its own, so it redraws whenever a new model is
 * passed in. A private preview feeds it sample data inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.toUpperCase
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.fontSize3XL
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * The caller's modifier is applied to the outer card only, so the caller decides the card's size
 * and placement.
 */
@Composable
fun FlightSticker(
    modifier: Modifier = Modifier,
    uiModel: ShareUiModel
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(spacingRegular),
        colors = CardDefaults.cardColors().copy(containerColor = ibColorWhite)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // spacedBy with CenterHorizontally keeps the name and logo together as one centered
            // group with a spacingSmall gap, instead of pushing them to the row's edges.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular),
                horizontalArrangement = Arrangement.spacedBy(spacingSmall, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = uiModel.carrierName.asAnnotatedString(),
                    style = labelSmallBoldMid.copy(color = ibColorGrey700),
                )
                // carrierIcon is used as a drawable resource id. The null description leaves the
                // logo out of accessibility, and the name text beside it carries the meaning.
                Image(
                    painter = painterResource(uiModel.carrierIcon),
                    contentDescription = null,
                    modifier = Modifier.size(dimenRegular)
                )
            }

            // SpaceBetween with three children pins the departure code to the start and the
            // arrival code to the end, with the trip icon midway. This row has only horizontal
            // padding, so the codes sit directly under the carrier row's bottom padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = uiModel.departureCode.asAnnotatedString(),
                    style = headlineBig.copy(color = ibColorPrimaryRed500, letterSpacing = letterSpacingS,
                        lineHeight = fontSize3XL
                    ),
                )
                // Round trips show the round-trip drawable and one-way flights show the plane. The
                // tint repaints either one in the primary red, whatever the drawable's own colors
                // are.
                Icon(
                    painter = painterResource(if (uiModel.isRoundTrip) R.drawable.ic_round_trip else R.drawable.ic_plane_red),
                    contentDescription = null,
                    modifier = Modifier,
                    tint = ibColorPrimaryRed500
                )
                Text(
                    text = uiModel.arrivalCode.asAnnotatedString(),
                    style = headlineBig.copy(color = ibColorPrimaryRed500, letterSpacing = letterSpacingS,
                        lineHeight = fontSize3XL),
                )
            }


            // The two padding calls add up to bottom and horizontal insets with none at the top,
            // so the city names stay close to the codes above them and line up under them at the
            // same horizontal inset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular)
                    .padding(horizontal = spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // toUpperCase on the annotated string capitalizes using the current locale's rules
                // and keeps any styling spans.
                Text(
                    text = uiModel.departureCity.asAnnotatedString().toUpperCase(),
                    style = bodySmall,
                )
                Text(
                    text = uiModel.arrivalCity.asAnnotatedString().toUpperCase(),
                    style = bodySmall,
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun FlightStickerPrev() = IberiaTheme {
    // Only uiModel is passed, so the preview shows the card at its wrapped content size with the
    // default modifier.
    FlightSticker(
        uiModel = ShareUiModel.previewSample()
    )
}
