/*
 * Registers two composable destinations for the meal ancillary flow and connects their back
 * actions to the nav controller. The meal options destination reads two flags from its back-stack
 * entry's saved state. A true NavToInit flag is removed and then passed back again with
 * goBackWithResult, while Refresh is handed to the screen. The special meals destination chooses
 * NavToInit or Refresh as the result key when it goes back, so the two flags flow between these
 * destinations.
 */
package com.quanorex.android.features.ancillaries.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.features.ancillaries.screen.meals.mealoptions.MealOptionsScreen
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.MenuOnBoardScreen

fun NavGraphBuilder.ancillaryMealGraph(controller: IberiaNavController) {
    composable<CommonDestination.AncillaryRoutes.MealOptionsRoute> { backStackEntry ->
        val firstEntry = backStackEntry.savedStateHandle.get<Boolean>(NavArgsKeys.NavToInit.key) == true
        if (firstEntry) {
            // The flag is removed before it is passed back, so that running this lambda again
            // during recomposition does not call goBackWithResult a second time.
            backStackEntry.savedStateHandle.remove<Any>(NavArgsKeys.NavToInit.key)
            controller.goBackWithResult(NavArgsKeys.NavToInit.key)
        }
        // A missing Refresh value counts as false.
        val refresh = backStackEntry.savedStateHandle.get<Boolean>(NavArgsKeys.Refresh.key) ?: false
        MealOptionsScreen(
            refresh = refresh,
            onBackPressed = { doRefresh ->
                if (doRefresh) {
                    controller.goBackWithResult(NavArgsKeys.Refresh.key, handleBack = false)
                }
                controller.goBack()
            },
            onMealsPressed = {
                controller.navigateTo(CommonDestination.AncillaryRoutes.SpecialMealsRoute)
            },
        )
    }
    composable<CommonDestination.AncillaryRoutes.SpecialMealsRoute> {
        MenuOnBoardScreen(
            onBackPressed = { doRefresh, doInit ->
                if (doInit || doRefresh) {
                    // Init wins over refresh: when both are true the key is NavToInit, and when
                    // both are false a plain goBack runs instead.
                    controller.goBackWithResult(
                        key = (if (doInit) NavArgsKeys.NavToInit else NavArgsKeys.Refresh).key,
                    )
                } else {
                    controller.goBack()
                }
            },
        )
    }
}
