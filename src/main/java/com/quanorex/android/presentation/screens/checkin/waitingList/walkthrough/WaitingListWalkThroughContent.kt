/*
 * Builds the waiting-list walkthrough screen: a horizontal pager shows one step per page, an exit
 * button sits over its top-right corner, and a footer below steps between pages. Step data sits in
 * a map keyed by 1-based step number, while the pager counts pages from 0, so every lookup and
 * callback adds one to the page index. The pager state is the one shared source of the current
 * page for the exit button, the footer and all three callbacks.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.footer.WalkThroughFooter
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.buttonPositive
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.checkin.waitingList.component.WaitingListWalkThroughStep

import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * Keys run from 1 to 3 so that pager page 0 finds key 1; a gap in the keys would leave that page
 * blank, since the lookup would find nothing.
 */
val walkThroughSteps = hashMapOf(
    1 to WalkThroughStep(
        headerImg = R.drawable.img_overbooking_step_1,
        title = UiText.StringResource(R.string.title_first_walkthrough_waiting_list),
        description = UiText.StringResource(R.string.label_first_walkthrough_waiting_list)
    ),
    2 to WalkThroughStep(
        headerImg = R.drawable.img_overbooking_step_2,
        title = UiText.StringResource(R.string.title_second_walkthrough_waiting_list),
        description = UiText.StringResource(R.string.label_second_walkthrough_waiting_list)
    ),
    3 to WalkThroughStep(
        headerImg = R.drawable.img_overbooking_step_3,
        title = UiText.StringResource(R.string.title_third_walkthrough_waiting_list),
        description = UiText.StringResource(R.string.label_third_walkthrough_waiting_list)
    )
)

@Composable
fun WaitingListWalkThroughContent(
    modifier: Modifier = Modifier,
    walkThroughSteps: HashMap<Int, WalkThroughStep>,
    onExitClick: (Int) -> Unit,
    onClickNext: (Int) -> Unit,
    onClickBack: (Int) -> Unit,
) {

    // Holds the 1-based step number of the page composed most recently; the page lookup reads
    // this value.
    val currentBgPage: MutableState<Int> = remember { mutableStateOf(1) }
    // Needed because scrollToPage is a suspend call and the footer's click handlers are not
    // coroutines.
    val coroutineScope = rememberCoroutineScope()
    // The page count follows the map size, so three entries give pages 0, 1 and 2.
    val pagerState = rememberPagerState {
        walkThroughSteps.size
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ibColorWhite)
    ) {
        // Weight 1f lets the pager fill all the height the footer leaves free.
        Box(modifier = Modifier.weight(1f)) {
            HorizontalPager(
                state = pagerState
            ) { page ->
                currentBgPage.value = page + 1

                // The key is the page index plus one, so page 1 shows entry 2; a page with no
                // entry composes nothing.
                walkThroughSteps[currentBgPage.value]?.let {
                    WaitingListWalkThroughStep(
                        step = it
                    )
                }
            }
            // Exit reports the 1-based step of the current page, so on the last of three pages
            // (index 2) it passes 3.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = spacingSemiRegular, end = spacingMedium)
                    .clickable { onExitClick(pagerState.currentPage + 1) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The exit text is drawn in the bold variant of the positive button style.
                Text(
                    text = stringResource(R.string.button_exit),
                    modifier = Modifier.padding(
                        horizontal = spacingSemiRegular,
                        vertical = spacingMedium
                    ),
                    style = buttonPositive.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        // The footer marks step currentPage + 1 of the map size, e.g. 2 of 3 when index 1 is
        // shown.
        WalkThroughFooter(
            numSteps = walkThroughSteps.size,
            numStepSelected = pagerState.currentPage + 1,
            onClickBack = {
                coroutineScope.launch {
                    // Jumps one page back without animation, run in the scope because the scroll
                    // suspends.
                    pagerState.scrollToPage(
                        pagerState.currentPage - 1
                    )
                }
                onClickBack(pagerState.currentPage + 1)
            },
            onClickNext = {
                coroutineScope.launch {
                    // Jumps one page forward without animation, mirroring the back handler.
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                }
                onClickNext(pagerState.currentPage + 1)
            },
        )
    }
}

@Suppress("kltint:compose-naming")
@FontScalePreviews
@Composable
private fun WaitingListWalkThroughContentPrev() {
    // The preview applies only the theme with empty content, so it renders none of this screen.
    IberiaTheme {
    }
}
