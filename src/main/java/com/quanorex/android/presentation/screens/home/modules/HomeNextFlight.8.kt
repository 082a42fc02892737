package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.presentation.theme.fontSizeM
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.spacingTiny

// Lays out a travel info block: a time line and a terminal line, followed by
// the detail lines, all uppercased and sharing one text alignment.

@Composable
private fun TravelInfo(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    time: String,
    terminal: String,
    vararg lines: String
) {
    // Min intrinsic width sizes the column to its widest line, so the fillMaxWidth texts all share
    // that width and textAlign lines them up on one edge.
    Column(
        modifier = modifier.width(IntrinsicSize.Min),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Kotlin's uppercase() ignores the device locale, so the result is the same on every
        // device.
        Text(
            text = time.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = labelLarge.copy(fontSize = fontSizeM)
        )
        Text(
            text = terminal.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingTiny),
            textAlign = textAlign,
            style = labelSmall.copy(color = ibColorGrey500)
        )
        // This gap is drawn even when no detail lines are passed.
        Spacer(Modifier.fillMaxWidth().height(dimenMedium))
        // Lines are drawn in the order they were passed.
        lines.forEach {
            Text(
                text = it.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlign,
                style = labelSmall.copy(color = ibColorGrey500)
            )
        }
    }
}
