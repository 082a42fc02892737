/*
 * Registers the boarding-pass inhibit info graph with a single screen. That screen's first
 * callback finishes the hosting activity, and its second opens the item's URL in the browser.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.boardingpass.inhibit.BoardingPassInhibitInfoView

fun NavGraphBuilder.boardingPassInhibitInfoNav(context: Context, startIn: NavItem) {
    navigation(startIn.completeRoute, BaseRoute.BOARDING_PASS_INHIBIT_INFO.route) {
        composable(NavItem.ContentMain(BaseRoute.BOARDING_PASS_INHIBIT_INFO)) {
            BoardingPassInhibitInfoView(
                {
                    val activity = context as Activity
                    activity.finish()
                }, {
                    (startIn as NavItem.BoardingPassInhibitInfo).url?.let {
                        goToBrowser(context, it)
                    }
                }
            )
        }
    }
}
