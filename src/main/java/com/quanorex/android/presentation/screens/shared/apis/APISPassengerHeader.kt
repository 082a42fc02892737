/*
 * Draws a passenger header for the APIS screens as a centred column on a grey background. The
 * column holds a baby or adult passenger icon, an optional label in the headline font and a dashed
 * separator. The caller picks the icon through isInfant and passes a null text to leave the label
 * out.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.fontSizeL
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.iberiaHeadlineFamily
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge
import com.quanorex.android.presentation.theme.IberiaTheme

@Composable
fun APISPassengerHeader(isInfant: Boolean, text: String? = null) {

    // When isInfant is true the header uses ic_pax_baby, and when it is false it uses
    // ic_passenger.
    val icon = if (isInfant) R.drawable.ic_pax_baby else R.drawable.ic_passenger
    // background comes before padding in the modifier chain, so the grey also fills the padded
    // area.
    Column(
        modifier = Modifier
            .background(ibColorGrey100)
            .padding(start = spacingMedium, end = spacingMedium, top = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services announce nothing for the icon.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.height(dimenXLarge),
            tint = MaterialTheme.colors.primary
        )
        // When text is null no Text is emitted, and its bottom spacing goes with it, so only the
        // separator's top padding remains below the icon.
        text?.let {
            Text(
                text = it, modifier = Modifier
                    .padding(bottom = spacingMedium),
                fontSize = fontSizeL,
                fontFamily = iberiaHeadlineFamily
            )
        }
        DashLineSeparator(modifier = Modifier.padding(top = spacingMedium))
    }
}

@Preview
@Composable
fun APISPassengerHeaderPreview() {
    IberiaTheme {
    }
}
