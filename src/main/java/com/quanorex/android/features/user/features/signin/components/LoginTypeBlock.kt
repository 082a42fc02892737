/*
 * Draws one tappable sign-in option as a full-width white row: a leading icon, a label filling the
 * remaining width, and a trailing right-arrow. A tap anywhere on the row calls onClick without a
 * ripple, and a preview shows it with the Google icon.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun LoginTypeBlock(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    onClick: () -> Unit
) {
    // The click handler comes before background and padding, so the padded area is clickable too;
    // end padding uses spacingSmall while the other sides use spacingSemiLarge.
    Row(
        modifier = modifier
            .noRippleClickable { onClick() }
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(
                start = spacingSemiLarge,
                top = spacingSemiLarge,
                end = spacingSmall,
                bottom = spacingSemiLarge
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both images pass a null contentDescription, so accessibility services read only the
        // label.
        Image(
            modifier = Modifier.size(dimenLarge),
            painter = painterResource(icon),
            contentDescription = null
        )
        // weight(1f) gives the label all width left after the two images, pushing the arrow to the
        // row's end; long labels wrap rather than push it off.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = spacingRegular),
            text = text,
            style = labelLarge
        )
        Image(
            modifier = Modifier,
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null
        )
    }
}

@Preview
@Composable
fun LoginTypeBlockPrev() {
    IberiaTheme {
        // The trailing lambda is the onClick argument, empty here.
        LoginTypeBlock(icon = R.drawable.ic_google, text = "Iniciar sesión con Google") {}
    }
}
