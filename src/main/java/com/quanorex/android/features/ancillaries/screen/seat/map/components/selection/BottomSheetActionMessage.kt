/*
 * Renders a confirmation panel for a bottom sheet as a vertical stack: a handle bar, a red-tinted
 * info icon, a centered title, then an accept button above a cancel button. The caller supplies
 * every string and both click callbacks, and the composable keeps no state of its own; it only
 * forwards clicks to those callbacks. A second composable shows the panel inside the app theme
 * with sample text and empty callbacks.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.NoRipplePlainButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular

/**
 * The modifier comes first in the chain, so anything the caller passes is applied before the
 * width, background and padding set here.
 */
@Composable
fun BottomSheetActionMessage(
    modifier: Modifier = Modifier,
    title: String,
    acceptText: String,
    cancelText: String,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    // Background is set before both paddings, so the white fills the padded area too; the paddings
    // add up to spacingRegular on each side, spacingMedium on top and spacingRegular at the
    // bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular)
            .padding(top = spacingMedium, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 48 by 4 dp gray bar with round ends that only marks the sheet's top edge; it handles
        // no gestures itself.
        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .clip(CircleShape)
                    .width(48.dp)
                    .height(4.dp)
                    .background(Color.LightGray)
        )
        // The null content description leaves the icon out of accessibility output, since the
        // title carries the message.
        Image(
            modifier = Modifier
                .padding(top = spacingLarge)
                .size(dimenXLarge),
            colorFilter = ColorFilter.tint(color = ibColorPrimaryRed500),
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null
        )

        // Filling the width lets TextAlign.Center center every line of a wrapped title across the
        // sheet.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingRegular)
                .padding(top = spacingMedium, bottom = spacingRegular),
            style = headlineBig.copy(color = ibColorGrey800),
            textAlign = TextAlign.Center
        )

        // Extra top padding sets the main action apart from the title.
        ColoredButton(
            Modifier.padding(top = spacingSemiLarge, bottom = spacingRegular),
            text = acceptText,
            onClick = { onAccept() }
        )

        // The secondary action is bold label text with no ripple, so it weighs less visually than
        // the accept button.
        NoRipplePlainButton(
            Modifier
                .padding(vertical = spacingSemiRegular),
            text = cancelText,
            style =
            labelLarge.copy(fontWeight = FontWeight.Bold),
            onClick = { onCancel() }
        )
    }
}


/**
 * Shows the panel with fixed sample strings and no-op callbacks.
 */
@Composable
fun BottomSheetActionMessagePrev() {
    IberiaTheme(false) {
        BottomSheetActionMessage(
            title = "Title",
            acceptText = "Accept",
            cancelText = "Cancel",
            onAccept = {},
            onCancel = {}
        )
    }
}
