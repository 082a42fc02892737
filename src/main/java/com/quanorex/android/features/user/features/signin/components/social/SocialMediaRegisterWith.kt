/*
 * Renders a centered title above a row of two tappable logo tiles and reports a tap on each tile
 * through its own callback. It keeps no state, so the caller alone decides what a tap triggers.
 * The preview below shows it with no-op callbacks.
 */
package com.quanorex.android.features.user.features.signin.components.social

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
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.whiteLink

/**
 * Each lambda runs once per click on its own tile and takes no arguments. Recomposition alone
 * never calls them.
 */
@Composable
fun SocialMediaRegisterWith(
    onGoogleRegister: () -> Unit,
    onFacebookRegister: () -> Unit
) {
    // The vertical padding applies both above the title and below the tiles, so the block reserves
    // spacingSemiLarge on each edge.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                vertical = spacingSemiLarge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.label_register_rrss_title),
            style = whiteLink
        )
        // The row spans the full width and centers its children, so the two tiles and the gap
        // between them sit together as one group in the middle.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = spacingSemiLarge),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Background comes before clickable, and the image padding sits inside the Box. So the
            // white tile and its tap area both cover the logo plus its spacingRegular margin.
            Box(
                modifier = Modifier
                    .background(ibColorWhite)
                    .clickable { onGoogleRegister() },
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    modifier = Modifier.padding(spacingRegular, spacingRegular),
                    painter = painterResource(id = R.drawable.ic_logo_socialmedia_google),
                    contentDescription = null,
                )
            }
            // Padding is applied before background and clickable, so the 50.dp start gap stays
            // transparent and cannot be tapped. Moving it after them would widen the white tile
            // and its touch area instead.
            Box(
                modifier = Modifier
                    .padding(start = 50.dp)
                    .background(ibColorWhite)
                    .clickable { onFacebookRegister() },
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    modifier = Modifier.padding(spacingRegular, spacingRegular),
                    painter = painterResource(id = R.drawable.ic_logo_socialmedia_fb),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Passing empty lambdas lets the layout render in the preview without any sign-in handling
 * attached.
 */
@Composable
@Preview(showBackground = true)
fun SocialMediaRegisterWithPreview() {
    IberiaTheme {
        SocialMediaRegisterWith(onGoogleRegister = {}, onFacebookRegister = {})
    }
}
