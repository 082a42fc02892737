/*
 * Builds a centered warning panel that stacks a warning icon, a fixed title string, the caller's
 * `description` and one full-width button, in that order from top to bottom. It keeps no state of
 * its own. Tapping the button just calls `onAcceptClick`, so any closing or navigation is up to
 * the caller.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingRegular

@Composable
internal fun FormCountryModalContent(
    description: String,
    onAcceptClick: () -> Unit,
) {
    // The two padding calls stack, so the top inset is twice `spacingRegular` while the left,
    // right and bottom insets are `spacingRegular` once.
    Column(
        modifier = Modifier
            .padding(spacingRegular)
            .padding(top = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description makes accessibility services skip the icon, so the title
        // text below carries the meaning.
        Image(
            modifier = Modifier.size(dimenXLarge),
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            text = stringResource(R.string.label_apis_title),
            style = headlineBig.copy(color = ibColorGrey800),
            textAlign = TextAlign.Center,
        )
        // `description` is shown exactly as given, and an empty string still takes up its top
        // padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingRegular),
            text = description,
            style = bodySmall,
            textAlign = TextAlign.Center,
        )
        // `onAcceptClick` is passed through unchanged, so each tap calls it directly with no
        // wrapping logic.
        ColoredButton(
            modifier = Modifier
                .padding(vertical = spacingRegular)
                .fillMaxWidth(),
            text = stringResource(R.string.button_biometric_tac_back),
            onClick = onAcceptClick
        )
    }
}
