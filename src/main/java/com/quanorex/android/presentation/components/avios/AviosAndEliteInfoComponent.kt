package com.quanorex.android.presentation.components.avios

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.labelSmall

/**
 * Composable that stacks a centred icon, an uppercased caption and a headline built from the two
 * totals; both totals are inserted as given, so any number formatting must happen before the call.
 */
@Composable
fun AviosAndEliteInfoComponent(
    modifier: Modifier = Modifier,
    aviosTotal: String,
    eliteTotal: String
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon, and its size comes
        // from the theme's dimenRegular.
        Image(
            painter = painterResource(R.drawable.ic_avios),
            contentDescription = null,
            modifier = Modifier
                .size(dimenRegular)
        )
        // The caption is uppercased when shown, so the string resource can stay in normal case.
        val calculatePoints = stringResource(R.string.label_calculate_points)
        Text(
            style = labelSmall.copy(color = ibColorGrey500),
            modifier = Modifier.fillMaxWidth(),
            text = calculatePoints
                .uppercase(),
            textAlign = TextAlign.Center
        )
        // Plain text replacement fills every occurrence of each placeholder; with aviosTotal "350"
        // and eliteTotal "542", "{{avios}}" becomes 350 and "{{points}}" becomes 542, and a
        // placeholder absent from the resource is simply skipped without error.
        val aviosAndEliteLabel = stringResource(R.string.label_avios_points_summary_screen)
            .replace("{{avios}}", aviosTotal)
            .replace("{{points}}", eliteTotal)
        Text(
            style = headlineMedium,
            modifier = Modifier.fillMaxWidth(),
            text = aviosAndEliteLabel,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun PreviewAviosAndEliteInfoComponent() {
    // Wrapping in IberiaTheme lets the theme-based text styles and colours resolve in the preview.
    IberiaTheme {
        AviosAndEliteInfoComponent(
            aviosTotal = "350",
            eliteTotal = "542"
        )
    }
}
