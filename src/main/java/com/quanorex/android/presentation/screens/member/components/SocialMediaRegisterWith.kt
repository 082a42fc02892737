/*
 * Renders a centered social sign-up block with a title over a row of two tappable white logo
 * tiles. Each tile forwards its tap to the callback passed in by the caller. The composable holds
 * no state, so the caller decides what registering means. The preview supplies no-op callbacks.
 */
package com.quanorex.android.presentation.screens.member.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.whiteLink

/**
 * Each callback runs once per tap from its tile's click handler, and nothing here filters repeated
 * taps.
 */
@Composable
fun SocialMediaRegisterWith(
    onGoogleRegister: () -> Unit,
    onFacebookRegister: () -> Unit) {
    // Because the column fills the width, CenterHorizontally centers the title and the row across
    // the whole screen. The vertical padding adds space above the title and below the row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = spacingSemiLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.label_register_rrss_title),
            style = whiteLink
        )
        // The top padding separates the logos from the title, and Arrangement.Center keeps the two
        // tiles centered as a pair.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = spacingSemiLarge, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The background comes before clickable, so the white tile and the tap area match. The
            // image's inner padding enlarges both.
            Box(
                modifier = Modifier
                    .background(color = ibColorWhite)
                    .clickable {
                        onGoogleRegister()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_logo_socialmedia_google),
                    contentDescription = "",
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingRegular
                    )
                )
            }
            // Here the padding comes before the background and clickable, so the 50.dp gap stays
            // outside the white tile and does not respond to taps.
            Box(
                modifier = Modifier
                    .padding(start = 50.dp)
                    .background(color = ibColorWhite)
                    .clickable {
                        onFacebookRegister()
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_logo_socialmedia_fb),
                    contentDescription = "",
                    modifier = Modifier.padding(
                        horizontal = spacingRegular,
                        vertical = spacingRegular
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun SocialMediaRegisterWithPreview() {
    // The app theme wraps the component so the preview renders it inside the theme.
    IberiaTheme {
        SocialMediaRegisterWith(
            onGoogleRegister = {},
            onFacebookRegister = {})
    }
}
