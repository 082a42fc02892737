/*
 * Renders a full-screen, swipeable onboarding flow from a list of page models, with a bottom
 * navigation bar and a skip button layered over the pager. One pager state, sized to the list,
 * drives both the page content and the controls. The bottom bar reads the current page to decide
 * whether to show the previous control, which label the forward control shows, and which dot is
 * highlighted. Forward and back taps animate the pager from a coroutine scope tied to this
 * composition. The forward control on the last page and the skip button both hand control back
 * through the same finish callback.
 */
package com.quanorex.android.common.core_ui.components.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.pager.HorizontalPagerDotIndicator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.titleSmall
import com.quanorex.android.common.core_ui.utils.accessibilityBlock
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

import kotlinx.coroutines.launch

/**
 * The list order is the page order. The caller leaves the flow only through onFinish, which is
 * reached from the skip button on any page or from the forward control on the last page.
 */
@Composable
fun CustomOnboarding(
    modifier: Modifier = Modifier,
    uiModel: List<CustomOnboardingPageModel>,
    onFinish: () -> Unit,
) {
    // animateScrollToPage is a suspend function and click handlers are not coroutines, so taps
    // launch into this scope. The scope is cancelled when the composable leaves the composition,
    // which also stops any running scroll animation.
    val scope = rememberCoroutineScope()
    // The page count comes from the list size, and the current page starts at 0. Every navigation
    // check below compares against this state's currentPage.
    val state = rememberPagerState(pageCount = { uiModel.size })
    // The context is read during composition because the link row's click lambda runs outside
    // composition and cannot read composition locals itself.
    val context = LocalContext.current

    // The Box stacks its children in order: the pager fills the screen first, then the bottom bar
    // and the skip button are drawn on top of it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ibColorGrey100),
    ) {
        // Each page looks up its model with getOrNull, so an index outside the list renders an
        // empty page instead of throwing.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
            pageContent = { page ->
                val item = uiModel.getOrNull(page)
                item?.let {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .accessibilityBlock(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The weights split the page height 60/40 between image and text; on an
                        // 800dp page the image area gets 480dp and the text column 320dp. The
                        // image is decorative, and Crop fills its area by trimming whatever
                        // overflows.
                        Image(
                            painter = painterResource(id = item.image),
                            contentDescription = null,
                            modifier = Modifier
                                .weight(0.6f)
                                .fillMaxWidth()
                                .padding(bottom = spacingLarge),
                            contentScale = ContentScale.Crop,
                        )
                        // Text is stacked from the top of the remaining 40 percent, so long text
                        // can run out of room here before the image shrinks.
                        Column(
                            modifier = Modifier.weight(0.4f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each text field is optional, and a null skips its Text entirely with
                            // no space reserved. The title has no top padding, so when it is
                            // absent the next present field starts right under the image padding,
                            // plus its own spacingMedium.
                            item.title?.let {
                                Text(
                                    text = it.asComposableString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = spacingXLarge),
                                    style = headlineBig,
                                    textAlign = TextAlign.Center,
                                )
                            }
                            // The subtitle and description share the titleSmall style and spacing,
                            // so they only differ by order.
                            item.subtitle?.let {
                                Text(
                                    text = it.asComposableString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = spacingMedium)
                                        .padding(horizontal = spacingXLarge),
                                    style = titleSmall,
                                    textAlign = TextAlign.Center,
                                )
                            }
                            item.description?.let {
                                Text(
                                    text = it.asComposableString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = spacingMedium)
                                        .padding(horizontal = spacingXLarge),
                                    style = titleSmall,
                                    textAlign = TextAlign.Center,
                                )
                            }

                            // The URL is resolved once here during composition, so the click
                            // lambda captures a plain string rather than resolving the text on
                            // each tap.
                            item.clickableText?.let {
                                val url = it.url.asComposableString()
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = spacingRegular)
                                        .padding(horizontal = spacingXLarge)
                                        .accessibilityBlock()
                                        .noRippleClickable {
                                            // Tapping anywhere in the row, text or icon, opens the
                                            // URL, because the whole row carries the click
                                            // handler.
                                            openUrl(context, url)
                                        },
                                    horizontalArrangement = Arrangement.spacedBy(spacingSmall, Alignment.CenterHorizontally),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = it.text.asComposableString(),
                                        style = labelLarge,
                                    )
                                    // The icon is optional and purely decorative; it is tinted in
                                    // primary red to mark the row as a link.
                                    it.icon?.let {
                                        Icon(
                                            painter = painterResource(id = it),
                                            contentDescription = null,
                                            modifier = Modifier,
                                            tint = ibColorPrimaryRed500,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
        // The bottom bar is pinned to the bottom edge, and navigationBarsPadding lifts it above
        // the system navigation bar. Its three children are placed start, center and end inside
        // it.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
        ) {
            // The previous control exists only from the second page on, so on page 0 the start
            // slot is empty.
            if (state.currentPage > 0) {
                Row(
                    modifier = Modifier
                        .setId(UiTag.DynamicUiTag(stringResource(id = R.string.button_previous)))
                        .accessibilityBlock()
                        .align(Alignment.CenterStart)
                        .padding(spacingMedium)
                        .noRippleClickable {
                            // currentPage is read when the tap happens, not when the lambda was
                            // created; on page 2 a tap scrolls to page 1.
                            scope.launch {
                                state.animateScrollToPage(state.currentPage - 1)
                            }
                        },
                    horizontalArrangement = Arrangement.spacedBy(spacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimenSemiRegular)
                            .background(
                                ibColorWhite,
                                RoundedCornerShape(dimenRegular)
                            ),
                        colorFilter = ColorFilter.tint(ibColorPrimaryRed500)
                    )

                    Text(
                        text = stringResource(id = R.string.button_previous),
                        style = bodySemibold
                    )
                }
            }
            // The dot count equals the list size, and the selected dot follows currentPage, so
            // swipes and button taps both move it. It is hidden from accessibility services.
            HorizontalPagerDotIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .accessibilityHide(),
                count = uiModel.size,
                selectedIndex = state.currentPage,
                selectedColor = ibColorPrimaryRed500,
                unselectedColor = ibColorGrey600
            )
            // The forward control is always shown. Its identifier is built from the localized next
            // label even when the row currently shows the close label.
            Row(
                modifier = Modifier
                    .setId(UiTag.DynamicUiTag(stringResource(id = R.string.button_next)))
                    .accessibilityBlock()
                    .align(Alignment.CenterEnd)
                    .padding(spacingMedium)
                    .noRippleClickable {
                        // With three pages lastIndex is 2: a tap on page 1 animates to page 2, and
                        // a tap on page 2 calls onFinish instead of scrolling.
                        if (uiModel.lastIndex != state.currentPage) {
                            scope.launch {
                                state.animateScrollToPage(state.currentPage + 1)
                            }
                        } else {
                            onFinish()
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(spacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same last-page check picks the content: the next label with a right arrow on
                // earlier pages, and only the close label on the last page.
                if (uiModel.lastIndex != state.currentPage) {
                    Text(
                        text = stringResource(id = R.string.button_next),
                        style = bodySemibold
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimenSemiRegular)
                            .background(
                                ibColorWhite,
                                RoundedCornerShape(dimenRegular)
                            ),
                        colorFilter = ColorFilter.tint(ibColorPrimaryRed500),
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.button_close),
                        style = bodySemibold
                    )
                }
            }
        }
        // The skip button sits at the top end, below the status bar thanks to systemBarsPadding.
        // It calls onFinish directly on every page, without checking how far the user has gone.
        SkipButton(
            modifier = Modifier
                .systemBarsPadding()
                .padding(end = spacingLarge)
                .align(Alignment.TopEnd),
            onClick = onFinish
        )
    }
}

/**
 * The preview has a single page, so lastIndex 0 equals currentPage 0. It therefore shows the close
 * label, no previous control and one dot.
 */
@FontScalePreviews
@Composable
private fun CustomOnboardingPrev() {
    // The theme wrapper supplies the styles and colors that the onboarding reads from the theme
    // package.
    IberiaTheme {
        CustomOnboarding(
            uiModel = listOf(
                CustomOnboardingPageModel(
                    image = R.drawable.img_fmly_account_onboarding_1,
                    title = UiText.StringResource(R.string.tittle_create_family_account),
                    subtitle = UiText.StringResource(R.string.label_create_family_account),
                )
            ),
            onFinish = {},
        )
    }
}
