/*
 * Registers a nested graph under the price breakdown route, starting at startIn's route, whose
 * main content shows PriceBreakdownView; closing that view finishes the hosting activity.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.shared.priceBreakdown.PriceBreakdownView

fun NavGraphBuilder.priceNav(context: Context, startIn: NavItem) {
    navigation(startDestination = startIn.completeRoute, route = BaseRoute.PRICE_BREAKDOWN.route) {
        composable(NavItem.ContentMain(BaseRoute.PRICE_BREAKDOWN)) {
            PriceBreakdownView {
                (context as Activity).run {
                    // Context must be an Activity, or the cast throws when the view closes.
                    finish()
                    // Runs right after finish so these transition resources apply to the
                    // activity's exit.
                    overridePendingTransition(
                        R.anim.animation_none,
                        R.anim.to_bottom
                    )
                }
            }
        }
    }
}
