/*
 * Shows a full-width white clickable box holding a wallet button image, with the image chosen to
 * match the device language. AddWalletButton lays out the box and image and forwards taps to
 * onClick. getGoogleWalletLogo looks up the drawable by name each time it composes and falls back
 * to the English image.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium

import java.util.Locale

@Composable
fun AddWalletButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click is on the box rather than the image, so taps on the image's vertical padding
        // also fire onClick.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ibColorWhite)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = getGoogleWalletLogo()),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacingMedium)
            )
        }
    }
}

@Composable
private fun getGoogleWalletLogo(): Int {
    // Reading LocalContext needs a composition, which is why this helper is marked @Composable.
    val context = LocalContext.current
    // For a German default locale this yields "de", so the lookup asks for
    // google_wallet_button_de.
    val deviceLanguage = Locale.getDefault().language
    val drawableId = context.resources.getIdentifier(
        "google_wallet_button_$deviceLanguage",
        "drawable",
        context.packageName
    )
    // getIdentifier returns 0 when no drawable has that name, so any positive id means a localized
    // image exists.
    return if (drawableId > 0) {
        drawableId
    } else {
        // Fallback to English version if specific language not found
        R.drawable.google_wallet_button_en
    }
}
