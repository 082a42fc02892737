/*
 * Draws a full-width top bar: a card whose background color and elevation come from the chosen
 * style, holding an uppercased, centered screen title with optional notification and login buttons
 * pinned to its right edge. The icons switch drawables on hasNotifications and isLogged, and taps
 * go to optional callbacks. The bar keeps no state of its own and redraws only from its
 * parameters. A preview function renders it with the app theme.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenNone
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.tabBar

@Composable
fun TopBarWithLoginAndNotifIcons(
    modifier: Modifier = Modifier,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    screenTitle: String,
    showLoginIcon: Boolean = true,
    showNotifIcon: Boolean = true,
    isLogged: Boolean = false,
    hasNotifications: Boolean = false,
    onClickLogin: (() -> Unit)? = null,
    onClickNotif: (() -> Unit)? = null,
) {
    // Only FlatGray and FlatWhite get fixed colors; every other style, Default included, falls
    // back to the theme's background color.
    val backgroundColor: Color = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colors.background
    }

    // Only Default gets the standard app bar elevation, while every other style gets dimenNone and
    // draws flat; for example, FlatGray yields a grey bar with no shadow.
    val elevation: Dp = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    // The caller's modifier is applied to the Card rather than to this Column, so size or padding
    // passed in shapes the visible bar itself.
    Column(
        modifier = Modifier.background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = modifier,
            shape = RectangleShape,
            backgroundColor = backgroundColor,
            elevation = elevation,
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start,
            ) {
                // ConstraintLayout lets the title center across the full width while the icon row
                // sits over the right edge, instead of both sharing a Row where the icons would
                // push the title off center.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacingSmall, vertical = spacingMedium),
                ) {
                    val (titleRef, notifRef) = createRefs()

                    Text(
                        modifier = Modifier.constrainAs(titleRef) {
                            // Linking both start and end to the parent centers the title across
                            // the whole bar, independent of how many icons are shown.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            centerVerticallyTo(parent)
                        },
                        text = screenTitle.uppercase(),
                        textAlign = TextAlign.Center,
                        style = tabBar.copy(
                            color = ibColorGrey800,
                            fontSize = fontSize2XS
                        ),
                    )

                    Row(
                        modifier = Modifier.constrainAs(notifRef) {
                            // Only the end is linked, so the row keeps its natural width against
                            // the right edge; with both flags false it is empty and only the title
                            // shows.
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            centerVerticallyTo(parent)
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The notification button is emitted first, so when both buttons show it
                        // sits to the left of the login button.
                        if (showNotifIcon) {
                            // With onClickNotif null the button still renders and takes taps, but
                            // a tap does nothing.
                            IconButton(
                                onClick = { onClickNotif?.invoke() },
                            ) {
                                // hasNotifications selects the on or off drawable; the tint stays
                                // primary red in both cases.
                                Icon(
                                    painter = painterResource(
                                        id = if (hasNotifications)
                                            R.drawable.ic_notifications_on
                                        else
                                            R.drawable.ic_notifications_off
                                    ),
                                    contentDescription = null,
                                    tint = ibColorPrimaryRed500
                                )
                            }
                        }
                        if (showLoginIcon) {
                            // With onClickLogin null the tap is a no-op; isLogged selects the
                            // logged or not-logged user drawable.
                            IconButton(
                                onClick = { onClickLogin?.invoke() },
                            ) {
                                Icon(
                                    painter = painterResource(
                                        id = if (isLogged) R.drawable.ic_user_logged
                                        else R.drawable.ic_user_not_logged
                                    ),
                                    contentDescription = null,
                                    tint = ibColorPrimaryRed500
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PrevTopBarWithLoginAndNotifIcons() {
    IberiaTheme {
        // Only the required title is passed, so the preview shows the Default style with both
        // icons visible in their off and not-logged states.
        TopBarWithLoginAndNotifIcons(
            screenTitle = "My Iberia"
        )
    }
}
