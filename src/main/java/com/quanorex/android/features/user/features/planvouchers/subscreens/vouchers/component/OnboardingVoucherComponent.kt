/*
 * Shows voucher onboarding as swipeable pages, one per OnboardingVoucherModel, each with an image,
 * a title and a description. A Box stacks controls over the HorizontalPager: an exit link at the
 * top end, previous and next links in the bottom corners, and a dot indicator at the bottom
 * centre. The controls read one shared pager state, so the links and dots follow the current page.
 * Previous and next scroll the pager with animation in a coroutine scope tied to this composition,
 * while exit is passed to the caller's callback.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.buttonPositive
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString

import kotlinx.coroutines.launch

/**
 * The page count, the dot count and the last-page check all come from uiModel.size, so each list
 * item becomes exactly one page.
 */
@Composable
fun OnboardingVoucherComponent(
    modifier: Modifier = Modifier,
    uiModel: List<OnboardingVoucherModel>,
    onExitOnBoarding: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count is read from the list size through a lambda, so an empty list gives a pager
    // with no pages.
    val pagerState = rememberPagerState(pageCount = { uiModel.size })
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { idx ->
            uiModel.getOrNull(idx)?.run {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The aspect ratio comes from the painter's intrinsic size. For example, a 300
                    // by 200 image gives 1.5, so the image spans the full width at a height of
                    // width divided by 1.5. The non-filling weight lets it shrink below that
                    // height only when the texts need the room.
                    with(painterResource(img)) {
                        // Keep the image's own proportions while sharing the column's free height
                        Image(
                            this,
                            contentDescription = null,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .aspectRatio(this.intrinsicSize.width / this.intrinsicSize.height)
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillBounds,
                        )
                    }
                    Text(
                        text = title.asComposableString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacingLarge),
                        textAlign = TextAlign.Center,
                        style = headlineBig,
                    )
                    Text(
                        text = description.asComposableString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacingLarge),
                        textAlign = TextAlign.Center,
                        style = labelMedium,
                    )
                }
            }
        }

        // The exit link is declared after the pager, so it is drawn on top of it and shows on
        // every page.
        Text(
            text = stringResource(id = R.string.button_exit),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(spacingMedium)
                .noRippleClickable { onExitOnBoarding() },
            style = buttonPositive.copy(fontSize = fontSizeS),
        )

        // Previous is hidden on the first page. On the page at index 1 it appears, and tapping it
        // scrolls to index 0.
        if (pagerState.currentPage > 0)
            Text(
                text = stringResource(id = R.string.button_previous),
                modifier = Modifier
                    .padding(spacingMedium)
                    .align(Alignment.BottomStart)
                    .noRippleClickable {
                        // animateScrollToPage suspends, so it runs in the remembered scope, and
                        // the target uses currentPage as read at the moment of the tap.
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    },
                style = buttonPositive.copy(fontSize = fontSizeS),
            )

        // The dots follow currentPage, which changes during a swipe as well as after a tapped
        // scroll.
        HorizontalPagerDotIndicator(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = spacingRegular),
            count = uiModel.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = ibColorPrimaryRed500,
            unselectedColor = ibColorGrey600,
        )

        // Next is hidden once the pager reaches the final page. With three pages, lastIndex is 2,
        // so it shows on pages 0 and 1 only.
        if (uiModel.lastIndex != pagerState.currentPage)
            Text(
                text = stringResource(id = R.string.button_next),
                modifier = Modifier
                    .padding(spacingMedium)
                    .align(Alignment.BottomEnd)
                    .noRippleClickable {
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    },
                style = buttonPositive.copy(fontSize = fontSizeS),
            )
    }
}

/**
 * Renders a single page at several font scales. Page 0 is then both the first and the last page,
 * so neither the previous nor the next link appears.
 */
@FontScalePreviews
@Composable
private fun OnboardingVoucherComponentPrev() {
    IberiaTheme {
        OnboardingVoucherComponent(uiModel = listOf(fakeOnboardingVoucherModel), onExitOnBoarding = {})
    }
}

/**
 * The getter builds a new sample model on every read, using a bundled drawable and fixed text
 * wrapped with asUiText.
 */
private val fakeOnboardingVoucherModel: OnboardingVoucherModel
    get() = OnboardingVoucherModel(
        img = R.drawable.static_onboarding_vouchers,
        title = "Vouchers".asUiText(),
        description = "Añade despegues prioritarios a tu vuelo.".asUiText(),
    )
