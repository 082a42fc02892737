/*
 * Draws a top bar as a card with a header row (back button, centered uppercase title, optional
 * login button) above an airport-codes line, then places an up button below the card, shifted
 * upward so it overlaps the card's lower edge. The style argument sets both the card color and its
 * elevation, and the caller's modifier goes to the card, not the outer column. Each callback is
 * handed straight to its button, and the nullable login callback is reached only when the login
 * button is shown.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.common.core_ui.components.button.UpButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.presentation.components.flight.AirportsFlightTitle

/**
 * With no level given, the Deprecated annotation defaults to WARNING, so existing callers still
 * compile but get a warning.
 */
@Deprecated("Don't Use")
@Composable
fun WithFlightInfoTopBar(
    modifier: Modifier = Modifier,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    screenTitle: String,
    airportsCodes: Pair<String, String>,
    isRoundTrip: Boolean = false,
    showLoginIcon: Boolean = false,
    onClickLogin: (() -> Unit)? = null,
    onUpBtnPressed: () -> Unit,
    onBackPressed: () -> Unit
) {

    // FlatGray maps to grey 100 and FlatWhite to white; every other style, Default included, falls
    // back to the theme background color.
    val containerColorTop = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colorScheme.background
    }

    // Only Default gets the standard app bar elevation; all other styles use dimenNone, so the
    // flat color variants are drawn without the default shadow.
    val topAppBarElevation = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    // The outer column stacks the card and the up button and centers them horizontally, which
    // keeps the up button under the middle of the bar.
    Column(
        modifier = Modifier
            .background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // RectangleShape gives square corners so the card reads as a plain bar rather than a
        // rounded card.
        Card(
            modifier = modifier,
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = containerColorTop
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = topAppBarElevation
            )
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = spacingSmall,
                            vertical = spacingMedium
                        )
                ) {
                    val (backButton, title, loginIcon) = createRefs()

                    // centerVerticallyTo links both top and bottom to the parent, so the button
                    // ends up vertically centered in the padded row.
                    BackButton(
                        modifier = Modifier
                            .constrainAs(backButton) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                centerVerticallyTo(parent)
                            },
                        onClick = onBackPressed
                    )

                    // The title is linked to both parent edges, so it is centered over the full
                    // row width regardless of the buttons on either side.
                    Text(
                        modifier = Modifier
                            .constrainAs(title) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                centerVerticallyTo(parent)
                            },
                        text = screenTitle.uppercase(),
                        textAlign = TextAlign.Center,
                        style = bodySmallMedium.copy(
                            color = ibColorGrey800,
                            fontSize = fontSize2XS
                        )
                    )

                    // The login button is composed only when this flag is true; otherwise the
                    // loginIcon reference is simply left unconstrained.
                    if (showLoginIcon) {
                        // onClickLogin may be null, in which case a click does nothing.
                        IconButton(
                            modifier = Modifier
                                .constrainAs(loginIcon) {
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    centerVerticallyTo(parent)
                                },
                            onClick = {
                                onClickLogin?.invoke()
                            }
                        ) {
                        }
                    }
                }
                // The airport line sits below the header row, with bottom padding that separates
                // it from the card's edge.
                AirportsFlightTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = spacingSemiMedium
                        ),
                    airportsCodes = airportsCodes,
                    isRoundTrip = isRoundTrip
                )
            }
        }
        // A negative y offset of spacingMedium draws the button that far above its laid-out slot
        // so it overlaps the card; offset does not change measured size, so the column keeps the
        // space below.
        UpButton(
            modifier = Modifier
                .offset(
                    y = -spacingMedium
                ),
            onClick = onUpBtnPressed
        )
    }
}

/**
 * Private preview entry point, picked up only by the design tool's preview rendering.
 */
@Composable
@Preview
private fun PrevFeeAviosAndMoneyTopBar() {
    IberiaTheme {
    }
}
