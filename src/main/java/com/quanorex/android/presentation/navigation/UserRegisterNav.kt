/*
 * Registers the registration graph with a form, an existing-user screen and a success screen. The
 * form moves to the other two through navController, adding arguments taken from its callbacks,
 * and opens its links in the browser. The two result screens pass their exits to the caller's
 * lambdas.
 */
package com.quanorex.android.presentation.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.member.IberiaPlusExistingUserRegisterScreen
import com.quanorex.android.presentation.screens.member.IberiaPlusRegisterScreen
import com.quanorex.android.presentation.screens.member.IberiaPlusSuccessfulRegisterScreen

fun NavGraphBuilder.userRegister(
    navController: IberiaNavController,
    startIn: NavItem,
    goToLoginScreen: () -> Unit,
    goToPersonalArea: () -> Unit,
    goToFlightSearch: () -> Unit,
    goToHome: () -> Unit,
    onBackPressed: () -> Unit
) {
    // startIn.completeRoute must match the route of one of the destinations below, since it
    // becomes the graph's start.
    navigation(startDestination = startIn.completeRoute, route = BaseRoute.USER_REGISTER.route) {
        composable(NavItem.ContentMain(BaseRoute.USER_REGISTER)) {
            // The invalid-user path carries only the identifier, while the valid-user path carries
            // the email, the identifier and the isLoginOk flag.
            IberiaPlusRegisterScreen(
                goToInvalidUser = { invalidIdentifier ->
                    navController.goToNavItem(NavItem.RegisterUserExistingUser().addArguments(invalidIdentifier))
                },
                goToValidUser = { email, identifier, isLoginOk ->
                    navController.goToNavItem(NavItem.RegisterUserValidUser().addArguments(email, identifier, isLoginOk))
                },
                goToOver18 = { link -> navController.goToBrowser(link) },
                goToTermsAndConditions = { link -> navController.goToBrowser(link) },
                onBackPressed = onBackPressed
            )
        }
        composable(NavItem.RegisterUserExistingUser()) {
            // Back here pops the back stack, unlike the form, which uses the caller's
            // onBackPressed.
            IberiaPlusExistingUserRegisterScreen(
                goToProfile = goToPersonalArea,
                onBackPressed = { navController.popBackStack() }
            )
        }
        composable(NavItem.RegisterUserValidUser()) {
            // Back here runs goToHome instead of popping, so it does not return to the form.
            IberiaPlusSuccessfulRegisterScreen(
                goToLogin = goToLoginScreen,
                goToPersonalArea = goToPersonalArea,
                goToFlightSearch = goToFlightSearch,
                onBackPressed = goToHome
            )
        }
    }
}
