/*
 * Renders a full-width promotional card that stacks a logo, a headline, a body text and a button
 * from top to bottom, with white text on a red background. It holds no state; the caller passes an
 * optional modifier and the click handler, which goes straight to the button. The preview shows
 * the card inside the app theme with a no-op handler.
 */
package com.quanorex.android.presentation.screens.checkin.seatboost

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.titleSmallBold
import com.quanorex.android.common.core_ui.theme.dimen3XLarge
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun SeatBoostView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its constraints apply outside this chain. The
    // background is set before the padding, so the padded margin is painted red too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorPrimaryRed500)
            .padding(spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null content description marks the logo as decorative for accessibility services. Fit
        // keeps its aspect ratio within the fixed height.
        Image(
            painter = painterResource(id = R.drawable.img_seatboost_logo),
            contentDescription = null,
            modifier = Modifier.height(dimen3XLarge),
            contentScale = ContentScale.Fit
        )

        Spacer(Modifier.height(spacingMedium))

        // The typography styles are copied, so only the colour (and below, the weight) is
        // overridden.
        Text(
            text = stringResource(id = R.string.label_Seatboost_header),
            style = headlineBigBold.copy(color = ibColorWhite)
        )

        Spacer(Modifier.height(spacingSemiRegular))

        Text(
            text = stringResource(id = R.string.label_Seatboost_body),
            style = bodyMedium.copy(color = ibColorWhite, fontWeight = FontWeight.Normal)
        )

        Spacer(Modifier.height(spacingRegular))


        // The buttonColors arguments are positional: the container is white and the content is
        // red. The label's own style also sets red.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen3XLarge),
            shape = RoundedCornerShape(dimenNone),
            colors = ButtonDefaults.buttonColors(ibColorWhite, ibColorPrimaryRed500)
        ) {
            Text(
                text = stringResource(id = R.string.button_Seatboost),
                style = titleSmallBold.copy(color = ibColorPrimaryRed500)
            )
        }
    }
}

/**
 * This annotation renders the preview at several font scales, showing how the fixed-height button
 * handles larger text.
 */
@FontScalePreviews
@Composable
fun SeatboostPreview() {
    IberiaTheme {
        SeatBoostView(onClick = {})
    }
}
