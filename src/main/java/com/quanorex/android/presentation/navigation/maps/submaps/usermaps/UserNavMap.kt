/*
 * Adds the user-area destinations to a navigation graph. It first hands the shared controller,
 * context and action callback from the navigation dependencies to privateAreaNavMap. It then
 * registers the add-credit-card screen, whose back action always ends the hosting Activity.
 */
package com.quanorex.android.presentation.navigation.maps.submaps.usermaps

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.quanorex.android.features.user.navigation.privateAreaNavMap
import com.quanorex.android.presentation.navigation.maps.NavigationDependencies
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardScreen
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel

fun NavGraphBuilder.userNavMap(
    navDependencies: NavigationDependencies,
) {
    with(navDependencies) {
        privateAreaNavMap(
            iberiaNavController = navController,
            context = context,
            onActionEvent = onActionEvent,
        )
    }

    // The route is matched by its type, so this destination needs no string route.
    composable<CommonDestination.UserAreaRoutes.CreditCardAddRoute> {

        AddCreditCardScreen(
            onBackPressed = { action ->
                when (action) {
                    // Nothing finishes without calling setResult, so the caller gets the Activity
                    // default of RESULT_CANCELED. Reload sets RESULT_OK with the toast text under
                    // the "toastText" extra first. Both branches throw ClassCastException if the
                    // context is not an Activity.
                    AddCreditCardViewModel.ActionBack.Nothing -> (navDependencies.context as Activity).finish()

                    is AddCreditCardViewModel.ActionBack.Reload -> {
                        (navDependencies.context as Activity).setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(
                                "toastText",
                                action.toastText
                            )
                        )
                        (navDependencies.context).finish()
                    }
                }

            }
        )

    }
}
