/*
 * Lists the navigation requests the more screen can raise: switching to a bottom-navigation tab
 * given by its BottomNavItem, or opening one of three fixed destinations.
 */
package com.quanorex.android.presentation.screens.more

import com.android.core.navigation.BottomNavItem

sealed interface MoreNavigation {

    data class NavigateToBottomNavItem(val item: BottomNavItem): MoreNavigation

    data object NavigateToBoardingPasses : MoreNavigation

    data object NavigateToVoucher : MoreNavigation

    data object NavigateToNotification : MoreNavigation
}
