/*
 * Renders a full-width, flat white card that works as a button: a centred icon sits above a
 * localized label, and tapping anywhere on the card calls the supplied callback. The caller can
 * change the icon, but the label text is fixed. A preview shows the button with a no-op callback.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge

@Composable
fun ModifySearchButton(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_plane_up_red,
    onModifyFlight: () -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onModifyFlight() },
        shape = RoundedCornerShape(dimenMinimum),
        backgroundColor = ibColorWhite,
        elevation = dimenNone
    ) {
        // Padding is vertical only and uneven, with more space below than above; the horizontal
        // centring keeps the icon and text on the card's midline.
        Column(
            modifier = Modifier
                .padding(
                    top = spacingRegular,
                    bottom = spacingXLarge
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null
            )
            Text(
                text = stringResource(id = R.string.button_modify_flights),
                style = labelLarge.copy(
                    color = ibColorGrey800
                )
            )
        }
    }
}

@Preview("Modify Search Button")
@Composable
fun PreviewModifySearchButton() {
    // The trailing lambda fills onModifyFlight, and the other parameters keep their defaults.
    ModifySearchButton {
        // Empty
    }
}
