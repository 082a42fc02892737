/*
 * Builds a static help screen for baggage-tracking problems: a top bar with a back action, then a
 * vertical stack of three help blocks over a light grey background. Only the first block, a link
 * card, can act, by forwarding to the caller's ticket callback. The two white sections below it
 * just show icons and centred text for damaged and special baggage, split by a dashed line. All
 * text comes from string resources, so the layout stays fixed and only the wording changes by
 * locale.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.cards.CardWithLink
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall

/**
 * Holds no state of its own; both navigation effects are left to the caller through the two
 * callbacks, so the screen itself never moves anywhere.
 */
@Composable
fun BaggageTrackingHelpScreen(
    onBackPressed: () -> Unit,
    onNavigateToOpenTicket: () -> Unit
) {
    // Wrapping the Scaffold in the theme makes the theme values reach the top bar and every child
    // below it.
    IberiaTheme {
        // The grey Scaffold background stays visible around the padded link card and between
        // sections, while the two lower sections paint themselves white.
        Scaffold(
            topBar = {
                CustomTopBar(
                    title = stringResource(id = R.string.title_baggage_tracking_something_wrong),
                    style = CustomTopBarStyle.FlatGray,
                    onBackPressed = onBackPressed
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The trailing lambda only forwards to onNavigateToOpenTicket, so the card is
                    // the sole path on this screen to that callback. The padding sits outside the
                    // card, which keeps a grey margin around it.
                    CardWithLink(
                        modifier = Modifier.padding(spacingRegular),
                        title = stringResource(id = R.string.label_baggage_not_in_destination),
                        description = stringResource(id = R.string.label_baggage_not_in_destination_description),
                        link = stringResource(id = R.string.label_open_incidence),
                        icon = R.drawable.ic_baggage_tracking
                    ) { onNavigateToOpenTicket.invoke() }
                    // The background is applied before the padding, so the white fill covers the
                    // padded area too and the section reads as one white band across the full
                    // width.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = ibColorWhite)
                            .padding(spacingRegular),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Because padding comes after size, the top padding is taken from inside
                        // the 20dp box rather than added to it. For example, a 4dp top padding
                        // would leave the drawing 16dp tall. The icons in the row below follow the
                        // same rule.
                        Image(
                            painterResource(id = R.drawable.ic_backpack),
                            "",
                            modifier = Modifier
                                .size(20.dp)
                                .padding(top = spacingSmall)
                                .align(Alignment.CenterHorizontally)
                        )
                        // Padding on every side keeps the headline apart from the icon above and
                        // the description below, which has no padding of its own.
                        Text(
                            text = stringResource(id = R.string.label_baggage_with_flaw),
                            modifier = Modifier.padding(spacingMedium),
                            textAlign = TextAlign.Center,
                            style = headlineMedium
                        )
                        // Relies only on the enclosing column's padding, so its side margin
                        // matches the section edge.
                        Text(
                            text = stringResource(id = R.string.label_baggage_with_flaw_description),
                            textAlign = TextAlign.Center,
                            style = bodySmall
                        )
                    }
                    // Placed between the two white sections, so the dashed line is the only
                    // divider where they meet.
                    DashLineSeparator(color = ibColorGrey200)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = ibColorWhite)
                            .padding(spacingRegular),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The row wraps its content, so three 20dp icons make a 60dp-wide group.
                        // Centring the row, not arranging inside it, puts that group in the middle
                        // of the section.
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painterResource(id = R.drawable.ic_baggage_bicycle),
                                "",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(top = spacingSmall)
                            )
                            Image(
                                painterResource(id = R.drawable.ic_special_equipment_24dp),
                                "",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(top = spacingSmall)
                            )
                            Image(
                                painterResource(id = R.drawable.ic_baggage_ski),
                                "",
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(top = spacingSmall)
                            )
                        }

                        // Uses the same padding and style as the damaged-baggage headline, so both
                        // sections line up the same way.
                        Text(
                            text = stringResource(id = R.string.title_special_baggage_tracking),
                            modifier = Modifier.padding(spacingMedium),
                            textAlign = TextAlign.Center,
                            style = headlineMedium
                        )
                        // Like the first description, this text is centred but unpadded, so it
                        // spans the section's padded width.
                        Text(
                            text = stringResource(id = R.string.body_special_baggage_tracking),
                            textAlign = TextAlign.Center,
                            style = bodySmall
                        )
                    }
                }
            },
            bottomBar = BaggageTrackingHelpEmptyContent(),
            backgroundColor = ibColorGrey100
        )
    }
}

/**
 * Passes no-op callbacks, so the preview renders the layout but its back and link actions do
 * nothing.
 */
@Preview
@Composable
private fun ScreenPreview() {
    BaggageTrackingHelpScreen(
        onBackPressed = {},
        onNavigateToOpenTicket = {}
    )
}
