/*
 * Registers the credit card graph, whose main destination immediately forwards to the add-card
 * destination, passing creditCardInfo from startIn when it has one. The add-card destination shows
 * AddCreditCardScreen and hands its back action to the caller.
 */
package com.quanorex.android.presentation.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardScreen
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel

fun NavGraphBuilder.userAddCreditCard(
    navController: IberiaNavController,
    startIn: NavItem,
    onBackPressed: (AddCreditCardViewModel.ActionBack) -> Unit
) {
    navigation(
        startDestination = startIn.completeRoute,
        route = BaseRoute.USER_CREDIT_CARD.route
    ) {
        composable(NavItem.ContentMain(BaseRoute.USER_CREDIT_CARD)) {
            // startIn must be a NavItem.UserCreditCard; any other NavItem makes this cast throw
            // when the destination composes.
            val creditCardInfo = (startIn as NavItem.UserCreditCard).creditCardInfo
            // rememberSaveable keeps the flag through recomposition and restored state, so a
            // restored or revisited entry does not push the add-card screen a second time.
            var forwarded by rememberSaveable { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                if (forwarded) return@LaunchedEffect
                forwarded = true
                // When the info is null, the screen is opened without arguments.
                if (creditCardInfo != null) {
                    navController.goToNavItem(
                        NavItem.UserAddCreditCard()
                            .addArguments(creditCardInfo = creditCardInfo)
                    )
                } else {
                    navController.goToNavItem(NavItem.UserAddCreditCard())
                }
            }
        }
        composable(NavItem.UserAddCreditCard()) {
            AddCreditCardScreen(
                onBackPressed = onBackPressed
            )
        }
    }
}
