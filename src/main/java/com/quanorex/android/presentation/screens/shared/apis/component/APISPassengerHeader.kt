/*
 * Draws a passenger header as a centered column on a grey background: an icon that depends on
 * whether the passenger is an infant, an optional text line, and a dashed separator at the bottom.
 * The only inputs are the infant flag and the optional text, and the preview renders the infant
 * variant inside the app theme.
 */
package com.quanorex.android.presentation.screens.shared.apis.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.fontSizeL
import com.quanorex.android.common.core_ui.theme.iberiaHeadlineFamily
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun APISPassengerHeader(
    isInfant: Boolean,
    text: String? = null
) {
    // Uses the baby icon when isInfant is true and the generic passenger icon otherwise.
    val idFontIfant =
        if (isInfant) R.drawable.ic_pax_baby
        else R.drawable.ic_passenger

    // Padding is set on the start, top and end only, so the dashed separator sits on the bottom
    // edge of the grey area.
    Column(
        modifier = Modifier
            .background(
                color = ibColorGrey100,
            )
            .padding(start = spacingMedium, top = spacingSemiLarge, end = spacingMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription means accessibility services skip this decorative icon, and
        // the tint comes from the surrounding theme's primary color.
        Icon(
            modifier = Modifier.size(dimenXLarge),
            painter = painterResource(id = idFontIfant),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )

        // When text is null, no Text is emitted and the separator follows the icon directly,
        // keeping only its own top padding.
        text?.let {
            Text(
                text = it,
                modifier = Modifier.padding(bottom = spacingMedium),
                fontSize = fontSizeL,
                fontFamily = iberiaHeadlineFamily,
            )
        }

        DashLineSeparator(modifier = Modifier.padding(top = spacingMedium))
    }
}

@Preview
@Composable
fun APISPassengerHeaderPreview() {
    // The preview needs IberiaTheme so that MaterialTheme.colorScheme.primary resolves to the
    // app's colors.
    IberiaTheme {
        APISPassengerHeader(
            isInfant = true,
            text = "Header text component",
        )
    }
}
