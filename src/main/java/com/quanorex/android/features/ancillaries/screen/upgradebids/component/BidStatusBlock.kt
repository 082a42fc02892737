/*
 * Renders a flat white card for the upgrade bid section that stacks a red-tinted status icon over
 * a centered title, a subtitle in a caller-chosen color and a smaller message. Each UiText is
 * resolved to a string during composition, so callers pass text without resolving it first. A
 * private preview shows the card inside IberiaTheme with fixed sample texts.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.text.IberiaText
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.ancillaries.R

/**
 * Reusable component for displaying an ElevatedCard within the Upgrade Bid section.
 * @param modifier the modifier to be applied to the component
 * @param icon resource id for the status
 * @param subtitleColor color for the subtitle
 * @param title title text to be displayed
 * @param subtitle subtitle text to be displayed
 * @param message message text to be displayed
 */
@Composable
fun BidStatusBlock(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    subtitleColor: Color,
    title: UiText,
    subtitle: UiText,
    message: UiText,
) {
    // Zero default elevation together with RectangleShape means the card draws no shadow and no
    // rounded corners, leaving only the white container.
    ElevatedCard(
        modifier = modifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = ibColorWhite),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // Full width combined with center alignment keeps every child centered across the whole
        // card, and the regular spacing pads all four sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the icon, so the status
            // reaches them only through the texts below. The fixed red tint replaces the
            // drawable's own colors, and subtitleColor never affects the icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(dimenSemiLarge)
                    .align(Alignment.CenterHorizontally),
                tint = ibColorPrimaryRed500,
            )
            // The top padding opens the gap below the icon, and the title keeps headlineMedium
            // with its default color.
            IberiaText(
                modifier = Modifier.padding(top = spacingMedium),
                text = title.asComposableString(),
                style = headlineMedium,
                textAlign = TextAlign.Center,
            )
            // copy keeps the headline font and size and changes only the color, so the subtitle
            // matches the title apart from its tint. The small vertical padding spaces it from
            // both the title and the message.
            IberiaText(
                modifier = Modifier.padding(vertical = spacingSmall),
                text = subtitle.asComposableString(),
                style = headlineMedium.copy(color = subtitleColor),
                textAlign = TextAlign.Center,
            )
            // The message has no padding of its own, so the subtitle's bottom padding alone sets
            // the gap above it.
            IberiaText(
                text = message.asComposableString(),
                style = bodySmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The sample texts are DynamicString values, so the preview needs no string resources, and only
 * the icon comes from the module's R.
 */
@FontScalePreviews
@Composable
private fun BidStatusBlockPreview() {
    IberiaTheme {
        // Any Color works as subtitleColor here, because the parameter only replaces the
        // subtitle's text color.
        BidStatusBlock(
            icon = R.drawable.ic_bid_upgrade_filled,
            subtitleColor = ibColorGrey800,
            title = UiText.DynamicString("Title"),
            subtitle = UiText.DynamicString("Upgrade bid terms"),
            message = UiText.DynamicString("Message"),
        )
    }
}
