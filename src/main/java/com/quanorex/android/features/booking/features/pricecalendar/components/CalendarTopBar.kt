/*
 * Draws the price calendar header, a back icon followed by the screen title in a full-width row,
 * with both vertically centred. The only behaviour is the goBack callback supplied by the caller,
 * which runs when the icon is tapped. A private preview renders the bar inside the app theme with
 * an empty callback, across the font-scale variants.
 */
package com.quanorex.android.features.booking.features.pricecalendar.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
internal fun PriceCalendarTopBar(
    goBack: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because clickable comes before padding, the tap area includes the padding around the
        // icon. With a null contentDescription, screen readers get no label for this button.
        Icon(
            painter = painterResource(id = R.drawable.ic_menu_back),
            contentDescription = null,
            modifier = Modifier
                .clickable { goBack() }
                .padding(spacingRegular),
        )
        // Copying headlineMedium changes only the colour and keeps the rest of the typography.
        Text(
            text = stringResource(id = R.string.title_price_calendar),
            style = headlineMedium.copy(color = ibColorPrimaryRed500)
        )
    }
}

/**
 * The empty trailing lambda stands in for goBack, so a tap in the preview does nothing.
 */
@FontScalePreviews
@Composable
private fun PreviewTopBar() {
    IberiaTheme {
        PriceCalendarTopBar {

        }
    }
}
