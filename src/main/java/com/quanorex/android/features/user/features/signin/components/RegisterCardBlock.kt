/*
 * Draws a rounded white card that invites the user to register: an icon, a bold centered headline,
 * and a row holding a register label followed by an arrow. A tap anywhere on the card calls
 * onRegisterClick, through the noRippleClickable modifier. The second composable shows the card
 * inside IberiaTheme with a click handler that does nothing.
 */
package com.quanorex.android.features.user.features.signin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacing3XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun RegisterCardBlock(modifier: Modifier = Modifier, onRegisterClick: () -> Unit) {
    // The caller's modifier comes first, so the clip, background, padding and click handling are
    // added after any size or margin the caller sets. Clip must come before background so the
    // white fill takes the rounded shape.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(dimenSmall))
            .background(ibColorWhite)
            .padding(
                horizontal = spacing3XLarge,
                vertical = spacingRegular
            )
            .noRippleClickable { onRegisterClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Image(painterResource(id = R.drawable.ic_register_user), contentDescription = null)
        // fillMaxWidth makes TextAlign.Center center each line across the card's width, not just
        // within the text's own width.
        Text(
            text = stringResource(id = R.string.label_advantages_of_belong_to_iberia),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headlineMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The Row wraps its content, so the Column's CenterHorizontally is what centers it on the
        // card.
        Row(
            modifier = Modifier.padding(top = spacingSemiMedium),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.label_register),
                style = labelLarge
            )
            // The start padding keeps the arrow spaced away from the label.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(start = spacingSemiMedium)
            )
        }

    }

}

@Composable
fun RegisterCardBlockPrev() = IberiaTheme {
    // The empty trailing lambda is passed as onRegisterClick, and modifier keeps its default.
    RegisterCardBlock {
    }
}
