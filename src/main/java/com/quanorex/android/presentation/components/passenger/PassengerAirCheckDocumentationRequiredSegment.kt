/*
 * Shows a white, centered prompt asking the passenger for digital boarding documentation, with an
 * icon, a title and a tappable row with an arrow, ending in a red dashed line. The composable
 * holds no state: a tap on the row only forwards to the caller's callback, so any navigation or
 * upload is left to the caller.
 */
package com.quanorex.android.presentation.components.passenger

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.subtitleMedium

/**
 * The caller's modifier applies only to the outer column, so sizing or extra padding from outside
 * never reaches the inner content.
 */
@Composable
fun PassengerAirCheckDocumentationRequiredSegment(modifier: Modifier = Modifier, onClickUploadAirCheckDocumentation: () -> Unit) {
    Column(
        modifier = modifier
            .background(ibColorWhite),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bottom padding is larger than the other sides, which leaves more space between the
        // row and the dashed separator than around the rest.
        Column(
            modifier = Modifier
                .padding(
                    start = spacingRegular,
                    top = spacingRegular,
                    bottom = spacingXLarge,
                    end = spacingRegular
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription lets accessibility services skip this decorative icon.
            Image(
                painter = painterResource(id = R.drawable.ic_documentation),
                contentDescription = null,
                modifier = Modifier
            )
            Text(
                text = stringResource(id = R.string.title_digital_boarding),
                style = subtitleMedium,
                textAlign = TextAlign.Start
            )
            // Only this row reacts to taps; the icon and title above it do nothing when tapped.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.noRippleClickable {
                    onClickUploadAirCheckDocumentation()
                }
            ) {
                Text(
                    text = stringResource(id = R.string.subtitle_digital_boarding),
                    modifier = Modifier.padding(start = spacingXLarge),
                    style = labelLarge,
                    textAlign = TextAlign.Start
                )
                // Modifiers apply in order, so both paddings come before the background and the
                // grey circle sits inside them: the start gap is spacingSmall plus spacingSmall,
                // and every other side gets one spacingSmall.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(start = spacingSmall)
                        .padding(horizontal = spacingSmall, vertical = spacingSmall)
                        .background(ibColorGrey100, shape = CircleShape)
                        .clip(CircleShape)
                )
            }
        }
        // The separator sits outside the padded inner column, so the padding does not inset it.
        DashLineSeparator(modifier = Modifier, color = ibColorPrimaryRed500)
    }
}

@Preview
@Composable
fun PreviewPassengerDocumentationRequiredSegment() {
    // The empty lambda makes taps do nothing in the preview.
    PassengerAirCheckDocumentationRequiredSegment { }
}
