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
    // startIn picks the first screen; the ContentMain(USER_REGISTER) destination is the register
    // form.
    navigation(startDestination = startIn.completeRoute, route = BaseRoute.USER_REGISTER.route) {
        composable(NavItem.ContentMain(BaseRoute.USER_REGISTER)) {
            IberiaPlusRegisterScreen(
                goToExistingUserScreen = { invalidIdentifier ->
                    navController.goToNavItem(NavItem.RegisterUserExistingUser().addArguments(invalidIdentifier))
                },
                goToValidUserScreen = { email, identifier, hasSurname2 ->
                    navController.goToNavItem(NavItem.RegisterUserValidUser().addArguments(email, identifier, hasSurname2))
                },
                goToBrowser = { link -> navController.goToBrowser(link) },
                goToBrowserWithConfirmationModal = { link -> navController.goToBrowser(link) },
                onBackPressed = onBackPressed
            )
        }
        composable(NavItem.RegisterUserExistingUser()) {
            IberiaPlusExistingUserRegisterScreen(
                goToPersonalArea = goToPersonalArea,
                goToUserRegisterForm = { navController.popBackStack() }
            )
        }
        // Every exit from the success screen is a callback from the caller; none of them uses
        // navController.
        composable(NavItem.RegisterUserValidUser()) {
            IberiaPlusSuccessfulRegisterScreen(
                goToLoginScreen = goToLoginScreen,
                goToPersonalArea = goToPersonalArea,
                goToFlightSearch = goToFlightSearch,
                goToHome = goToHome
            )
        }
    }
}
