/*
 * Draws a scrollable backdrop for a registration screen and lays the caller's content over it. One
 * outer Box stacks three layers in declaration order: an illustration column (skyline, tower, home
 * image, a primary-colored block and a stewardess figure), then a header column with a logo and a
 * back-button title row, then the caller's content, which sits on top. The single verticalScroll
 * on the outer Box moves all three layers together. A preview renders it inside the theme with
 * empty content.
 */
package com.quanorex.android.presentation.screens.member.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.BackButton
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenLarge
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSemiLarge
import com.quanorex.android.presentation.theme.headlineBig

/**
 * A caller can pass its own ScrollState to read or drive the scroll position; otherwise one is
 * remembered here. content runs in the outer Box's BoxScope, so it can align itself against the
 * whole backdrop.
 */
@Composable
fun BackgroundIberiaPlusRegister(
    topBarTitle: String,
    backPressed: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable BoxScope.() -> Unit,
) {
    // verticalScroll gives its children an unbounded maximum height, so fillMaxSize below can fill
    // only the width, and each child's height comes from its content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimenRegular)
            .verticalScroll(scrollState),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 80.dp top padding starts the illustration below the header column, which begins at
        // the top of the same Box; if either height changes, the two may overlap differently.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Sizing this Box to its children's maximum intrinsic height gives the weighted Column
            // inside a finite height to divide, which a scrolling parent would not provide on its
            // own.
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // offset moves only where the skyline is drawn, so the 30.dp shift does not
                    // grow the layout size of its parent.
                    Image(
                        painter = painterResource(id = R.drawable.background_skyline),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(y = 30.dp),
                        contentScale = ContentScale.FillWidth,
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_tower),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 20.dp),
                        contentScale = ContentScale.FillHeight,
                    )
                }

                // This Box is a sibling of the skyline Box inside a stacking Box, so it overlaps
                // that Box, starting dimenSemiLarge lower and drawing over it.
                Box(
                    modifier = Modifier
                        .padding(top = dimenSemiLarge),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The weights split the Column's height 1 to 1.5, with the top padding
                        // counted inside the image's share: for 250.dp, the image slot gets 100.dp
                        // (60.dp of it padding) and the spacer gets 150.dp.
                        Image(
                            painter = painterResource(id = R.drawable.background_home),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(top = 60.dp)
                                .weight(1f)
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillBounds,
                        )

                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.primary)
                                .weight(1.5f),
                        )
                    }

                    // The stewardess is declared after the Column, so it draws over the home image
                    // and the colored block, pinned to the top end and inset 36.dp.
                    Image(
                        painter = painterResource(id = R.drawable.ic_stewardess),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 36.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }

        // The header has no top padding, so it draws over the top of the illustration area that
        // the 80.dp padding keeps clear.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_iberia_logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                alignment = Alignment.Center,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BackButton(
                    onBackPressed = backPressed,
                    size = dimenLarge,
                )

                // TextAlign.Center centers lines only within the text's own width; the Row still
                // places the title directly after the back button.
                Text(
                    text = topBarTitle,
                    modifier = Modifier
                        .padding(
                            start = dimenMedium,
                            end = dimenSemiLarge,
                        ),
                    textAlign = TextAlign.Center,
                    style = headlineBig,
                )
            }
        }

        // Called last, so the content draws above every backdrop layer.
        content()
    }
}

@Preview
@Composable
fun BackgroundIberiaPlusRegisterPreview() {
    IberiaTheme {
        BackgroundIberiaPlusRegister(
            topBarTitle = "Iniciar Sesión",
            backPressed = {},
        ) {}
    }
}
