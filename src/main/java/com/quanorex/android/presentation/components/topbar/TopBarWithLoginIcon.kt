/*
 * Draws a screen's top bar inside a Card. It has a back button at the start, an uppercase title
 * centred across the full width, and an optional login icon at the end. The style argument sets
 * the card's background colour and elevation. The caller's modifier is applied to the Card, not to
 * the outer Column. A ConstraintLayout places the three children through references created
 * together, and the login child is composed only when showLoginIcon is true.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.constraintlayout.compose.ConstraintLayout
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.BackButton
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
fun TopBarWithLoginIcon(
    modifier: Modifier = Modifier,
    style: CustomTopBarStyle = CustomTopBarStyle.Default,
    screenTitle: String,
    showLoginIcon: Boolean = false,
    isLogged: Boolean = false,
    onClickLogin: (() -> Unit)? = null,
    onBackPressed: () -> Unit
) {

    // FlatGray and FlatWhite map to fixed palette colours. Every other style, including Default,
    // falls back to the theme's background colour.
    val background: Color = when (style) {
        CustomTopBarStyle.FlatGray -> ibColorGrey100
        CustomTopBarStyle.FlatWhite -> ibColorWhite
        else -> MaterialTheme.colors.background
    }
    
    // Only Default casts the standard top app bar shadow. All other styles get dimenNone, so they
    // sit flat with no shadow under the bar.
    val elevation = when (style) {
        CustomTopBarStyle.Default -> AppBarDefaults.TopAppBarElevation
        else -> dimenNone
    }

    // This outer Column is transparent and ignores the caller's modifier, so size or padding
    // passed in by the caller reaches only the Card below.
    Column(
        modifier = Modifier.background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier.then(modifier) puts the caller's modifier onto the Card, so a width or height
        // given by the caller shapes the visible bar.
        Card(
            modifier = Modifier
                .then(modifier),
            shape = RectangleShape,
            backgroundColor = background,
            elevation = elevation,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                val horizontalPadding = spacingSmall
                val verticalPadding = spacingMedium

                // fillMaxWidth makes the parent span the whole bar. Without it, the title's
                // start/end links would centre it within a narrower box.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = verticalPadding,
                            horizontal = horizontalPadding,
                        ),
                ) {

                    // All three references are created even when the login icon is hidden. In that
                    // case loginButton is simply never constrained.
                    val (backButton, title, loginButton) = createRefs()

                    BackButton(modifier =
                        Modifier
                            .constrainAs(backButton) {
                                // The back button is pinned to the start edge. centerVerticallyTo
                                // then links it to both the top and the bottom of the parent,
                                // which centres it vertically.
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                centerVerticallyTo(parent)
                            },
                        onBackPressed = onBackPressed)

                    Text(
                        modifier = Modifier
                            .constrainAs(title) {
                                // The title links to the parent's start and end, not to the
                                // buttons. It therefore stays centred on the full bar width
                                // whether or not the login icon is shown.
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                centerVerticallyTo(parent)
                            },
                        text = screenTitle.uppercase(),
                        style = tabBar.copy(
                            color = ibColorGrey800,
                            fontSize = fontSize2XS
                        ),
                        textAlign = TextAlign.Center,
                    )

                    // When showLoginIcon is false, isLogged and onClickLogin have no effect on
                    // what is drawn.
                    if (showLoginIcon) {
                        // With onClickLogin left null, the button is still shown and clickable,
                        // but a tap runs nothing.
                        IconButton(
                            modifier = Modifier
                                .constrainAs(loginButton) {
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                    centerVerticallyTo(parent)
                                },
                            onClick = { onClickLogin?.invoke() }
                        ) {
                            // isLogged only chooses between the two drawables. The red tint is the
                            // same in both states.
                            Icon(
                                painter = painterResource(
                                    id = if (isLogged) R.drawable.ic_user_logged else R.drawable.ic_user_not_logged
                                ),
                                contentDescription = null,
                                tint = ibColorPrimaryRed500,
                            )
                        }
                    }

                }

            }

        }
    }

}


/**
 * This is a Compose preview entry point. The IberiaTheme block it wraps has no content, so nothing
 * from this bar appears in it.
 */
@Preview
@Composable
fun PrevTopBarWithLoginIcon() {
    IberiaTheme {

    }
}
