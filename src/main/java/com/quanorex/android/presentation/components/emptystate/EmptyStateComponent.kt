/*
 * Renders a vertically stacked empty-state block, all centered horizontally: a small icon, an
 * uppercased title, a centered description and one action button. The caller supplies the
 * drawable, the three strings and the click callback. The composable keeps no state of its own and
 * only forwards button clicks to onActionClick. A preview shows it in the light theme with sample
 * resources.
 */
package com.quanorex.android.presentation.components.emptystate

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.PlainButton
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.labelLarge
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingSemiMedium
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingSmall

import java.util.Locale

/**
 * icon must be a drawable resource id. Because modifier comes first with a default, callers name
 * the other arguments and may pass onActionClick as a trailing lambda.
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
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon is always drawn at a fixed 16 dp square, whatever the drawable's own size.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )

        // Locale.ROOT keeps the uppercasing the same on every device, so "i" becomes "I" even on a
        // Turkish locale rather than the dotted capital.
        Text(
            text = title.uppercase(Locale.ROOT),
            modifier = Modifier.padding(top = spacingSemiRegular),
            style = labelSmall.copy(color = grayDarker, fontWeight = FontWeight.SemiBold)
        )

        // The centered alignment keeps each wrapped line of a long description centered under the
        // icon.
        Text(
            text = description,
            modifier = Modifier.padding(top = spacingSemiMedium, bottom = spacingSmall),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        // The button's style sets a black, weight 700 label in place of the theme's text color.
        Box(contentAlignment = Alignment.BottomCenter) {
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

@Preview
@Composable
fun PrevEmptyStateComponent() {
    // The empty trailing lambda fills onActionClick, so clicking in the preview does nothing.
    IberiaTheme(darkTheme = false) {
        EmptyStateComponent(
            icon = R.drawable.ic_info,
            title = stringResource(id = R.string.label_no_results_found),
            description = stringResource(id = R.string.label_no_results_found_info),
            action = stringResource(id = R.string.label_filter_clear),
        ) {}
    }
}
