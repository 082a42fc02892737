package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.theme.dimenTiny
import com.quanorex.android.presentation.theme.headlineBig
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.theme.titleMedium
import java.util.Locale

@Composable
private fun FlightSegment(
    modifier: Modifier = Modifier,
    element: String,
    active: Boolean = true
) {
    // Starts as the full element text on every composition.
    var fitName = element
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With maxLines = 1, hasVisualOverflow is true only when the name is wider than the padded
        // row.
        Text(
            text = fitName,
            modifier = Modifier
                .padding(bottom = spacingTiny)
                .padding(horizontal = spacingSmall, vertical = 0.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelSmall.copy(color = if (active) ibColorPrimaryRed500 else ibColorGrey500),
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.hasVisualOverflow) {
                    fitName = element
                        .substring(0, textLayoutResult.getLineEnd(0, true) - 1)
                        .trim() + "." // Text must be truncated
                }
            }
        )
        // The bar under the label uses the same active or inactive state as the text colour.
        Box(
            modifier = Modifier
                .height(dimenTiny)
                .fillMaxWidth()
                .background(color = if (active) ibColorPrimaryRed500 else ibColorGrey200)
        )
    }
}

@Composable
private fun CityInfo(
    modifier: Modifier = Modifier,
    code: String,
    name: String,
    textAlign: TextAlign = TextAlign.Start
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Locale.ROOT keeps uppercasing independent of the device language, so letters such as "i"
        // are not changed by Turkish casing rules.
        Text(
            text = code.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = headlineBig
        )
        Text(
            text = name.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            style = titleMedium.copy(color = ibColorGrey500)
        )
    }
}
