/*
 * Shows a centered sign-in message: a bold headline above smaller body text. Both texts fill the
 * width and share the same side padding, so their wrapped lines line up. The caller's modifier
 * applies only to the column, and each text builds its own.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBigBold

/**
 * Both strings are required. An empty subtitle still takes up its vertical padding, so the space
 * below the title stays.
 */
@Composable
fun RegistrationMessage(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth lets TextAlign.Center center each wrapped line across the full column, not
        // just within the text's own width.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge),
            style = headlineBigBold.copy(textAlign = TextAlign.Center)
        )

        // Vertical padding applies only here, which sets the gap between headline and subtitle.
        Text(
            text = subTitle,
            style = bodySmall.copy(textAlign = TextAlign.Center),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenXLarge, vertical = dimenSemiMedium),
        )
    }
}

@Composable
@Preview(name = "Light Mode", showBackground = true)
fun RegisterMessagePreview() {
    // The theme wrapper supplies the styling the texts read when rendered outside the app.
    IberiaTheme {
        RegistrationMessage(
            title = "You are not logged in Avios Club",
            subTitle = "However, you can schedule your flight, complete an online check in, create your travel plan and access information about your journeys.",
        )
    }
}
