/*
 * A Compose scaffold for a registration screen. Inside one vertically scrolling Box it stacks, in
 * order, a layered illustration, a header with the logo and a back button beside the title, and
 * then the caller's content. The illustration is a skyline and tower, then a house image over a
 * primary-coloured band, with a figure at the top end. None of the three children is aligned, so
 * all start at the Box's top-start corner, overlap, and later ones draw on top. The caller
 * supplies the title, the back callback, the content (run in BoxScope) and optionally the scroll
 * state.
 */
package com.quanorex.android.features.user.features.signin.components.background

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.headlineBig

/**
 * Callers may pass their own ScrollState to read or drive the scroll position; otherwise one is
 * remembered for this composition.
 */
@Composable
fun BackgroundIberiaPlusRegister(
    modifier: Modifier = Modifier,
    topBarTitle: String,
    backPressed: () -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable BoxScope.() -> Unit
) {
    // verticalScroll measures its content with unbounded height, so fillMaxSize on children here
    // fills the width while their height comes from their own content.
    Box(
        modifier = modifier
                .fillMaxSize()
                .padding(top = dimenRegular)
                .verticalScroll(scrollState)
    ) {
        // The 80.dp top padding moves the illustration down so the header column, drawn later in
        // the same Box, sits above it rather than fully on it.
        Column(
            modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 80.dp)
        ) {
            // IntrinsicSize.Max sizes this Box to its children's maximum intrinsic height, which
            // gives the weighted Column below a finite height to divide inside the scroll.
            Box(modifier = Modifier.height(IntrinsicSize.Max)) {
                Box {
                    Image(
                        painter = painterResource(id = R.drawable.background_skyline),
                        contentDescription = null,
                        modifier = Modifier.offset(y=30.dp),
                        contentScale = ContentScale.FillWidth
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_tower),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 20.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }

                Box(modifier = Modifier.padding(top = dimenSemiLarge)) {
                    // The weights split the height 1 to 1.5. For example, 500dp gives the house
                    // image 200dp (its 60.dp top padding included) and the primary band 300dp.
                    Column(modifier = Modifier.fillMaxSize()) {
                        Image(
                            painter = painterResource(id = R.drawable.background_home),
                            contentDescription = null,
                            modifier = Modifier
                                    .padding(top = 60.dp)
                                    .weight(1f)
                                    .fillMaxWidth(),
                            contentScale = ContentScale.FillBounds
                        )
                        Spacer(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .background(MaterialTheme.colorScheme.primary)
                                    .weight(1.5f)
                        )
                    }

                    // Declared after the Column, so it draws over the house and band, pinned to
                    // the top end and inset 36.dp from it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_stewardess),
                        contentDescription = null,
                        modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = 36.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // This header has no top offset, so it begins at the outer Box's top padding, in the space
        // the illustration leaves above itself.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(id = R.drawable.ic_iberia_logo),
                contentDescription = null,
                modifier = Modifier
                        .fillMaxWidth(),
                alignment = Alignment.Center
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The lambda calls backPressed when the button is clicked.
                BackButton(size = dimenLarge, onClick = { backPressed() })
                // fillMaxWidth takes the row width left after the button, and the text is centred
                // within it, shifted by the unequal start and end padding.
                Text(
                    text = topBarTitle,
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimenMedium, end = dimenSemiLarge),
                    style = headlineBig,
                    textAlign = TextAlign.Center
                )
            }

        }

        // Runs last in the BoxScope, so caller content draws above the background and header and
        // can use BoxScope alignment.
        content()

    }
}

@Preview
@Composable
fun BackgroundIberiaPlusRegisterPreview() {
    IberiaTheme {
        // With empty content the preview shows only the background and header.
        BackgroundIberiaPlusRegister(backPressed = { }, topBarTitle = "Iberia Plus") {

        }
    }
}
