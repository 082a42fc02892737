/*
 * Renders a countdown panel with a timer icon stacked above the supplied time text, centred on a
 * coloured background that signals whether the countdown is over. The caller owns the timing and
 * passes both the formatted time and the finished flag, so the box only reflects that state and
 * never counts down itself. A private preview renders it inside the app theme.
 */
package com.quanorex.android.common.core_ui.components.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun TimerBox(
    modifier: Modifier = Modifier,
    time: UiText,
    timerHasFinished: Boolean
) {
    // The background is grey once timerHasFinished is true and primary red otherwise. The caller's
    // modifier comes first in the chain, so any size or padding it sets wraps the coloured area.
    Box(
        modifier = modifier
            .background(if (timerHasFinished) ibColorGrey500 else ibColorPrimaryRed500),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = spacingSemiRegular, vertical = spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With contentDescription null the icon is decorative, and the time text carries the
            // meaning.
            Image(
                painter = painterResource(R.drawable.ic_timer),
                contentDescription = null,
                modifier = Modifier.size(dimenLarge)
            )
            // The headline style's colour is replaced with white, so the text stays the same on
            // both the red and the grey background.
            Text(
                text = time.asAnnotatedString(),
                modifier = Modifier,
                style = headlineBigBold.copy(color = ibColorWhite)
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun TimerBoxPreview() {
    IberiaTheme {
        // Shows only the running (red) state, with a fixed string in place of a live countdown.
        TimerBox(
            time = UiText.DynamicString("10:00"),
            timerHasFinished = false
        )
    }
}
