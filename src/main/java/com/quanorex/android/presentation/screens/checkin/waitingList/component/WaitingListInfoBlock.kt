/*
 * Renders a white, centered check-in waiting-list block: a small caption above an elevated
 * rectangular card holding an icon, a headline and a tappable text link with an arrow icon. It
 * keeps no state; the only interaction is the link, whose taps go straight to the caller's
 * onClick.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.LinkableTextWithIcon
import com.quanorex.android.common.core_ui.model.CustomCardElevation
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun WaitingListInfoBlock(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so anything it adds (such as outer padding) sits outside
    // the white background, while the regular padding is drawn inside it.
    Column(
        modifier = modifier
            .background(ibColorWhite)
            .padding(spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.label_passenger_list_seat_assignation_waiting_list),
            style = bodySmallCentered
        )

        // RectangleShape gives the card square corners, and the minimum custom elevation keeps its
        // shadow light.
        Card(
            shape = RectangleShape,
            elevation = CardDefaults.cardElevation(
                defaultElevation = CustomCardElevation.MINIMUM.elevation
            )
        ) {
            Column(
                modifier = Modifier.padding(spacingRegular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it and rely on the headline text.
                Image(
                    painter = painterResource(id = R.drawable.ic_passengers),
                    contentDescription = null,
                    modifier = Modifier.size(dimenRegular)
                )
                // Vertical padding separates the headline from the icon above and the link below.
                Text(
                    text = stringResource(R.string.label_waiting_list_how_to),
                    modifier = Modifier.padding(vertical = spacingMedium),
                    style = headlineMedium
                )
                // onClick is passed through unchanged, so tapping this link is the only way the
                // block calls back to its caller.
                LinkableTextWithIcon(
                    text = UiText.StringResource(R.string.button_waiting_list_explanation),
                    icon = R.drawable.ic_arrow_right,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Rendered in both light and dark modes inside the app theme, with a no-op click.
 */
@PreviewLightDark
@Composable
private fun WaitingListInfoBlockPreview() = IberiaTheme {
    WaitingListInfoBlock(
        onClick = {}
    )
}
