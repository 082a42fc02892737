/*
 * Draws the bottom navigation bar from the items returned by getBottomBarItems, marks the one
 * equal to currentDestination as selected, and reports taps through onNavigateToItem. The bar is
 * wrapped in AnimatedVisibility with a slide-and-fade enter and exit. Each item gets a fixed UI
 * tag chosen by its BottomNavItem subtype, so it can be found by resource id.
 */
package com.android.core.bottombar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.android.core.navigation.BottomNavItem
import com.android.core.navigation.getBottomBarItems
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The opt-in is required by testTagsAsResourceId below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BottomNavigationBar(
    modifier: Modifier = Modifier,
    currentDestination: BottomNavItem,
    onNavigateToItem: (BottomNavItem) -> Unit,
) {
    // The items are drawn in the order this returns them.
    val bottomBarItems = getBottomBarItems()
    // initialOffsetY returns the full height, so the bar starts one height below its place and
    // slides up over 500 ms while fading in from 30% alpha.
    val slideInAnimation = slideInVertically(
        initialOffsetY = { it },
        animationSpec = tween(500)
    ) + fadeIn(initialAlpha = 0.3f)

    // This mirrors the enter: the bar slides down by its full height over 500 ms while fading out.
    val slideOutAnimation = slideOutVertically(
        targetOffsetY = { it },
        animationSpec = tween(500)
    ) + fadeOut()
    // visible is the constant true, so this block never hides the bar.
    AnimatedVisibility(
        visible = true,
        enter = slideInAnimation,
        exit = slideOutAnimation
    ) {
        // The when below has no else branch, so a new BottomNavItem subtype needs its own EnumTag
        // mapping before this compiles.
        NavigationBar(
            modifier = modifier.semantics {
                // Exposes test tags in this subtree as resource ids, so the tags set on the items
                // can be matched by resource id.
                testTagsAsResourceId = true
            },

            containerColor = ibColorGrey100,
            contentColor = MaterialTheme.colorScheme.primary,
            content = {
                bottomBarItems.forEach { bottomBarItem ->
                    CustomBottomNavigationItem(
                        text = bottomBarItem.title.asComposableString(),
                        drawable = bottomBarItem.icon,
                        selected = bottomBarItem == currentDestination,
                        unselectedContentColor = ibColorGrey700,
                        onClick = {
                            onNavigateToItem(bottomBarItem)
                        },
                        modifier = Modifier.setId(
                            UiTag.FixedUiTag(
                                when (bottomBarItem) {
                                    is BottomNavItem.HomeBottomItem -> EnumTag.HomeNavItem
                                    is BottomNavItem.MyTripsBottomItem -> EnumTag.TripsNavItem
                                    is BottomNavItem.MoreBottomItem -> EnumTag.MoreNavItem
                                    is BottomNavItem.BookBottomItem -> EnumTag.BookNavItem
                                    is BottomNavItem.FlightStatusBottomItem -> EnumTag.FlightStatusNavItem
                                }
                            )
                        )
                    )
                }
            },
        )
    }
}
