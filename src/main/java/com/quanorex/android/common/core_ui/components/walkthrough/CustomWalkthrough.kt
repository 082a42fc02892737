/*
 * Shows a multi-step walkthrough in which a horizontal pager renders one image, title and
 * description per step. A fixed exit button floats over the pager's top end, and a footer below
 * shows progress and moves between pages. The pager state holds the current page. The footer reads
 * it for its counter, and its buttons animate it through a remembered coroutine scope. A keyed
 * effect reports each page change to the caller.
 */
package com.quanorex.android.common.core_ui.components.walkthrough

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.footer.WalkThroughFooter
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.buttonPositive
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacing7XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

import kotlinx.coroutines.launch

/**
 * The pager shows steps in list order, so page 0 is the first element, and the exit callback fires
 * on any tap of the exit label whatever the current page.
 */
@Composable
fun CustomWalkthrough(
    modifier: Modifier = Modifier,
    steps: List<CustomWalkthroughModel>,
    onExitClick: () -> Unit,
    onStepChanged: (Int) -> Unit,
) {
    // Click handlers are not composable, so page animations are launched in this scope, which is
    // tied to the composition and cancelled when the walkthrough leaves it.
    val coroutineScope = rememberCoroutineScope()
    // The page count is read through a reference to the list size, so the pager asks for pages
    // below steps.size and each requested index can look up steps directly.
    val pagerState = rememberPagerState(pageCount = steps::size)

    // Steps are reported 1-based
    LaunchedEffect(pagerState.currentPage) {
        // Keyed on the current page, this runs once on first composition, reporting 1, and again
        // after each page change; with three steps, reaching the last page reports 3.
        onStepChanged(pagerState.currentPage + 1)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ibColorWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 gives this box all the height the footer leaves, which keeps the footer pinned
        // to the bottom of the full-size column.
        Box(
            modifier = Modifier.weight(weight = 1f),
            contentAlignment = Alignment.TopStart,
        ) {
            HorizontalPager(state = pagerState) { page ->
                WalkthroughStepItem(steps[page])
            }
            // Declared after the pager in the same box, so it draws on top of the pages and stays
            // in place while they scroll.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = spacingSemiRegular,
                        end = spacingMedium,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clipping before clickable confines the touch ripple to the pill shape made by 50
                // percent corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .clickable(onClick = onExitClick),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(id = R.string.button_exit),
                        modifier = Modifier.padding(
                            horizontal = spacingSemiRegular,
                            vertical = spacingMedium
                        ),
                        style = buttonPositive.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
        // The counter and both buttons work from the pager's 0-based page plus or minus one, so on
        // page 0 the footer shows 1 of steps.size; the buttons animate to the neighbouring page
        // rather than jumping.
        WalkThroughFooter(
            numStepSelected = pagerState.currentPage + 1,
            numSteps = steps.size,
            onClickNext = { coroutineScope.launch { pagerState.animateScrollToPage(page = pagerState.currentPage + 1) } },
            onClickBack = { coroutineScope.launch { pagerState.animateScrollToPage(page = pagerState.currentPage - 1) } },
        )
    }
}

@Composable
private fun WalkthroughStepItem(model: CustomWalkthroughModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacingLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image carries no content description and scales with Fit to 80 percent of the width,
        // keeping its aspect ratio.
        val imagePainter = painterResource(id = model.imageRes)
        Image(
            painter = imagePainter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.8f),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(spacing7XLarge))
        Text(
            text = model.title.asComposableString(),
            style = headlineBig.copy(color = ibColorPrimaryRed500),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(spacingMedium))
        Text(
            text = model.description.asComposableString(),
            color = ibColorGrey600,
            style = bodySmallCentered
        )
    }
}

/**
 * Renders under the font-scale preview set so text growth can be checked; three identical steps
 * give the footer a 1 of 3 counter, and the callbacks do nothing.
 */
@FontScalePreviews
@Composable
private fun CustomWalkthroughPreview() {
    IberiaTheme {
        CustomWalkthrough(
            steps = listOf(
                CustomWalkthroughModel(
                    imageRes = R.drawable.ic_boarding_pass,
                    title = "Title".asUiText(),
                    description = "Description".asUiText(),
                ),
                CustomWalkthroughModel(
                    imageRes = R.drawable.ic_boarding_pass,
                    title = "Title".asUiText(),
                    description = "Description".asUiText(),
                ),
                CustomWalkthroughModel(
                    imageRes = R.drawable.ic_boarding_pass,
                    title = "Title".asUiText(),
                    description = "Description".asUiText(),
                ),
            ),
            onExitClick = { },
            onStepChanged = { }
        )
    }
}
