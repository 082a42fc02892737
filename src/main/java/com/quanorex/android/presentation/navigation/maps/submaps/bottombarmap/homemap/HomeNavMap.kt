/*
 * Adds the home-area screens to a navigation graph. It calls the notifications, settings and
 * recommended-destination registrations, and it declares the voucher screen here. Every
 * registration shares the navController and context of the one NavigationDependencies passed in.
 * Voucher intents arrive as MoreVouchersNavigation values. Each one becomes an in-graph
 * navigation, an Activity finish or a MapEvent for code outside the graph.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.bottombarmap.homemap

import android.app.Activity
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.MapEvent
import com.android.core.navigation.model.user.vouchers.VoucherMergeScreenModel
import com.quanorex.android.common.common.R
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.navigation.maps.submaps.bookingmaps.recommendedDestinationNavMap
import com.quanorex.android.presentation.screens.more.subscreen.vouchers.MoreVouchersNavigation
import com.quanorex.android.presentation.screens.more.subscreen.vouchers.MoreVouchersScreen
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers the home section destinations: notifications, settings, vouchers
 * and recommended destinations.
 */
fun NavGraphBuilder.homeNavMap(
    navDependencies: NavigationDependencies
) {
    notificationsNavMap(
        navDependencies.navController
    )

    settingsNavMap(
        navDependencies.navController,
        context = navDependencies.context
    )

    composable<CommonDestination.HomeRoutes.VoucherRoute>(
        typeMap = mapOf(),
        deepLinks = emptyList(),
    ) {
        MoreVouchersScreen(onNavigation = { navigation ->
            when (navigation) {
                MoreVouchersNavigation.NavigateBack -> {
                    // When isIberiaClassicLastActivity() is false, back pops this controller's
                    // stack. Otherwise the whole host Activity is closed.
                    if (!navDependencies.navController.isIberiaClassicLastActivity()) {
                        navDependencies.navController.navigateUp()
                    } else {
                        (navDependencies.context as Activity).apply {
                            finish()
                            // Called right after finish() so the closing uses animation_none for
                            // both sides, showing no transition.
                            overridePendingTransition(R.anim.animation_none, R.anim.animation_none)
                        }
                    }
                }

                MoreVouchersNavigation.NavigateToCombine -> {
                    // With NEW_PLANS_VOUCHERS on, merge is an in-graph route opened with a default
                    // VoucherMergeScreenModel. With it off, the request leaves the graph through
                    // onActionEvent.
                    if (isFeatureActivated(Features.NEW_PLANS_VOUCHERS)) {
                        navDependencies.navController.navigateSafely(
                            CommonDestination.UserAreaRoutes.VoucherMergeRoute(
                                VoucherMergeScreenModel()
                            )
                        )
                    } else {
                        navDependencies.onActionEvent(MapEvent.NavigateToVoucherCombine)
                    }
                }


                MoreVouchersNavigation.NavigateToSearch -> {
                    // This uses the same flag split as combine, with an in-graph route when on and
                    // a MapEvent when off.
                    if (isFeatureActivated(Features.NEW_PLANS_VOUCHERS)) {
                        navDependencies.navController.navigateSafely(
                            CommonDestination.UserAreaRoutes.VoucherSearchRoute
                        )
                    } else {
                        navDependencies.onActionEvent(MapEvent.NavigateToVoucherSearch)
                    }
                }
            }
        })
    }

    recommendedDestinationNavMap(
        navDependencies.navController,
        navDependencies.context
    )

}
