/*
 * Renders the passenger-step booking header: a rectangular card holding an optional
 * partner-discount block and dashed separator, then the airports title, with an up button
 * overlapping the card's lower edge. The style decides the card's color and whether it casts a
 * shadow, while the ui model supplies all shown content. onUpBtnPressed is the only callback and
 * goes straight to the up button. A preview shows it as a Scaffold top bar inside the app theme.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.flight.AirportsFlightTitle
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.presentation.components.partners.SelectedPartnerBlock

@Composable
fun BkiPassengerHeader(
    modifier: Modifier = Modifier,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    uiModel: BkiPassengerHeaderUiModel,
    onUpBtnPressed: () -> Unit
) {
    // FlatGray and FlatWhite map to fixed palette colors; Default and any other style fall back to
    // the theme's background color.
    val backgroundColor = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> {
            MaterialTheme.colorScheme.background
        }
    }
    // Only Default gets the standard app-bar elevation; every other style, flat ones included,
    // uses dimenNone so the card draws without a shadow.
    val topAppBarElevation = if (style == CustomTopBarStyle.Default) {
        AppBarDefaults.TopAppBarElevation
    } else {
        dimenNone
    }

    // The outer column stays transparent so the area around the up button, which sits below the
    // card, shows whatever lies behind rather than a filled strip.
    Column(
        modifier = modifier
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier,
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = topAppBarElevation),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor
            ),
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = spacingSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // When partnerDiscount is null, both the partner block and its dashed separator
                // are skipped, so the airports title becomes the first item in the card; otherwise
                // first feeds icon and second feeds partner.
                uiModel.partnerDiscount?.let { discount ->

                    SelectedPartnerBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = spacingSemiMedium),
                        icon = discount.first,
                        partner = discount.second
                    )

                    DashLineSeparator(
                        modifier = Modifier
                            .padding(
                                top = spacingSemiRegular,
                                bottom = spacingSemiLarge
                            ),
                        color = graySemiLight
                    )
                }

                // Always shown, reading both airport codes and the round-trip flag from the model.
                AirportsFlightTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingSemiMedium),
                    airportsCodes = uiModel.airportsCodes,
                    isRoundTrip = uiModel.isRoundTrip
                )
            }
        }

        // The negative y offset of spacingMedium pulls the button up over the card's bottom edge;
        // offset moves only the drawing, so the column still reserves the button's full height
        // below the card.
        UpButton(
            modifier = Modifier
                .offset(y = -spacingMedium),
            onClick = onUpBtnPressed
        )
    }
}

/**
 * Preview uses a round trip with a partner discount so both optional parts of the header appear.
 */
@FontScalePreviews
@Composable
private fun PrevFlightInfoTopBar() {
    IberiaTheme {
        Scaffold(
            topBar = {
                BkiPassengerHeader(
                    uiModel = BkiPassengerHeaderUiModel(
                        airportsCodes = "MAD" to "AMS",
                        isRoundTrip = true,
                        partnerDiscount = 10 to "Test patner discount",
                    ),
                    onUpBtnPressed = {}
                )
            },
            content = {}
        )
    }
}
