/*
 * Renders a vertically stacked empty-state block: a small icon, an uppercased title, a centered
 * description and a plain text button whose clicks go to the caller's callback. The component
 * keeps no state of its own, so the caller supplies every text and decides what the action does.
 * The preview function shows one instance inside the app theme with sample string resources.
 */
package com.quanorex.android.common.core_ui.components.emptystate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.PlainButton
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * Empty state general composable. Allowing an action;
 *
 * 1. Upper icon
 * 2. Title text
 * 3. Description text
 * 4. Action text
 */
@Composable
fun EmptyStateComponent(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    description: String,
    action: String,
    onActionClick: () -> Unit
) {
    // Only the caller's modifier sets the size and position of the column; children stack from the
    // top and are centered horizontally within whatever width the column gets.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is fixed at 16dp whatever the drawable's own size, and its null
        // contentDescription makes accessibility services treat it as decorative.
        Image(
            painter = painterResource(icon),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
        )

        // The title is uppercased when rendered, so "No results" shows as "NO RESULTS"; the copy
        // overrides the base style's color and weight.
        Text(
            modifier = Modifier.padding(top = spacingSemiRegular),
            text = title.uppercase(),
            style = labelSmallBoldMid.copy(
                color = ibColorGrey700,
                fontWeight = FontWeight.SemiBold,
            )
        )
        // Only the description sets TextAlign.Center, so wrapped lines stay centered; its bottom
        // padding is the only gap before the button.
        Text(
            modifier = Modifier.padding(
                top = spacingSemiMedium,
                bottom = spacingSmall
            ),
            text = description,
            style = bodySmall,
            textAlign = TextAlign.Center,
        )
        Box(contentAlignment = Alignment.BottomCenter) {
            // The click is passed straight to onActionClick with nothing done here, so an empty
            // lambda makes the button do nothing.
            PlainButton(
                text = action,
                style = labelLarge.copy(
                    color = Color.Black,
                    fontWeight = FontWeight.W700
                ),
                onClick = onActionClick
            )
        }
    }
}

@FontScalePreviews
@Composable
fun PrevEmptyStateComponent() {
    IberiaTheme {
        // The click handler is a no-op because the preview only checks layout and text.
        EmptyStateComponent(
            icon = R.drawable.ic_info,
            title = stringResource(R.string.label_no_results_found),
            description = stringResource(R.string.label_no_results_found_info),
            action = stringResource(R.string.label_filter_clear),
            onActionClick = { }
        )
    }
}
