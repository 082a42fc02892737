/*
 * Shows a chosen partner as a centred, full-width stack of an icon, an uppercased localized label
 * and the partner's name. A preview renders it inside the app theme with sample values.
 */
package com.quanorex.android.presentation.components.partners

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium

@Composable
internal fun SelectedPartnerBlock(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    partner: String
) {
    // The caller's modifier comes first and fillMaxWidth is added to it. As a result, all three
    // children centre across the full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null content description, accessibility services skip the icon, and the partner
        // name below carries the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(dimenRegular)
        )

        // Kotlin's uppercase() does not depend on the locale, so the translated label is
        // capitalized the same way on every device. The top padding separates the label from the
        // icon.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            text = stringResource(R.string.label_flight_subscribed_to).uppercase(),
            textAlign = TextAlign.Center,
            style = labelSmallBoldMid.copy(color = ibColorGrey500)
        )

        // There is no padding here, so the name sits directly below the label in the larger
        // headline style.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = partner,
            textAlign = TextAlign.Center,
            style = headlineMedium
        )
    }
}

@Preview
@Composable
fun PreviewAviosAndEliteInfoComponent() {
    // The composable is wrapped in the theme so the preview draws it as the app would.
    IberiaTheme {
        SelectedPartnerBlock(
            icon = R.drawable.ic_partner_santander_vertical,
            partner = "Plan Santander Iberia Plus",
        )
    }
}
