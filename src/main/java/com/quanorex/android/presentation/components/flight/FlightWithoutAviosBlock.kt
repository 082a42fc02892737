/*
 * Renders a rectangular card holding a bookings image, a red headline, a centred explanatory
 * paragraph and a text-plus-arrow action row, with all text and images taken from app resources.
 * Callers can change the card's outline, colour and elevation through the parameters, but the
 * inner layout and texts are fixed. The component keeps no state, and its only interaction is the
 * action row, which passes taps to the caller's onClick.
 */
package com.quanorex.android.presentation.components.flight

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.spacingXLarge

/**
 * The defaults give a flat card with no elevation, a grey fill and a thin grey border. The
 * modifier parameter is applied only to the outer Card, so size and placement set by the caller
 * never reach the inner Column.
 */
@Composable
fun FlightWithoutAviosBlock(
    modifier: Modifier = Modifier,
    elevation: Dp = dimenNone,
    backgroundColor: Color = ibColorGrey100,
    border: BorderStroke = BorderStroke(dimenMinimum, ibColorGrey200),
    onClick: () -> Unit
) {
    // RectangleShape gives square corners, so the border is drawn as a plain rectangle.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        border = border,
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
    ) {
        // The two padding calls add up, giving spacingRegular on the left and right, spacingXLarge
        // on top and spacingLarge at the bottom. Every child is centred horizontally.
        Column(
            Modifier
                .padding(horizontal = spacingRegular)
                .padding(top = spacingXLarge, bottom = spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image, since the
            // texts below carry the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_bookings),
                contentDescription = null,
                modifier = Modifier.padding(bottom = spacingTiny)
            )
            // The headline keeps the headlineMedium style but replaces its colour with the primary
            // red.
            Text(
                text = stringResource(R.string.title_module_A_and_M_no_avios),
                modifier = Modifier.padding(bottom = spacingSemiRegular),
                style = headlineMedium.copy(color = ibColorPrimaryRed500)
            )
            // TextAlign.Center centres the lines inside this text, which matters when the label
            // wraps; the Column's alignment only centres the text block as a whole.
            Text(
                text = stringResource(R.string.label_module_A_and_M_no_avios),
                modifier = Modifier.padding(bottom = spacingMedium),
                textAlign = TextAlign.Center,
                style = bodySmall
            )
            // Only this row is clickable, so taps on the image or the texts above do nothing. The
            // handler runs onClick with no arguments.
            Row(
                Modifier.noRippleClickable { onClick.invoke() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.button_select_flight_without_avios),
                    style = bodySemibold.copy(fontWeight = FontWeight.Bold)
                )
                // Padding is applied before clip, so the gap to the left stays outside the white
                // circle. Compose caps a 50.dp corner radius at half the box size, so the box is a
                // circle whenever dimenRegular is 100.dp or less.
                Box(
                    modifier = Modifier
                        .padding(start = spacingTiny)
                        .clip(RoundedCornerShape(50.dp))
                        .size(dimenRegular)
                        .background(ibColorWhite),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is as wide as the circle, so it fills it, and it is tinted with the
                    // theme's primary colour rather than a fixed colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.width(dimenRegular),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
