/*
 * Registers the four family-account screens on a navigation graph and turns each screen's
 * navigation callback into calls on the shared IberiaNavController. The home screen is the entry
 * point: from it the user reaches confirm-birth, send-invitation or accept-invitation.
 * Confirm-birth can lead on to send-invitation with isFirstInvitation set to true. Each screen
 * emits values of its own navigation type, and the when block in its callback maps them to a back
 * action, a forward route, or a pop back to the home route. The three sub-screens share one set of
 * 900 ms horizontal slide transitions.
 */
package com.quanorex.android.features.user.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountNavigation
import com.quanorex.android.features.user.features.familyaccount.FamilyAccountScreen
import com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation.AcceptInvitationNavigation
import com.quanorex.android.features.user.features.familyaccount.subscreen.acceptinvitation.AcceptInvitationScreen
import com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth.ConfirmBirthNavigation
import com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth.ConfirmBirthScreen
import com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationNavigation
import com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationScreen

/**
 * Extension on NavGraphBuilder, so the caller adds these destinations inside its own graph; all
 * four screen callbacks drive the same controller instance passed in here.
 */
internal fun NavGraphBuilder.familyAccountNavMap(
    iberiaNavController: IberiaNavController,
    context: Context,
    onActionEvent: (event: MapEvent) -> Unit,
) {
    // The home route sets no transitions, so it falls back to whatever the enclosing NavHost
    // defines. Its typeMap supplies the NavType mappings the type-safe route uses for any
    // custom-typed arguments it declares.
    composable<CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute>(
        typeMap = CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute.typeMap
    ) {
        FamilyAccountScreen(
            onNavigation = { nextDestination ->
                when (nextDestination) {
                    FamilyAccountNavigation.NavigateBack -> {
                        iberiaNavController.goBack()
                    }

                    // Unlike NavigateBack, this does not call goBack but targets the bottom-bar
                    // HomeRoute through goToNavItemAndClearBackStack.
                    FamilyAccountNavigation.NavigateHome -> iberiaNavController.goToNavItemAndClearBackStack(
                        CommonDestination.BottomBarRoutes.HomeRoute
                    )

                    is FamilyAccountNavigation.NavigateToConfirmBirthDate -> iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.FamilyAccount.ConfirmBirthRoute
                    )

                    // From home the flag is false; the confirm-birth screen sends true instead, so
                    // the invitation screen receives different route values for the two entry
                    // paths.
                    FamilyAccountNavigation.NavigateToSendInvitation -> iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.FamilyAccount.SendInvitationRoute(
                            isFirstInvitation = false
                        )
                    )

                    is FamilyAccountNavigation.NavigateToAcceptInvitation -> iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.FamilyAccount.AcceptInvitationRoute(
                            screenModel = nextDestination.screenModel
                        )
                    )
                }
            }
        )
    }

    // tween(900) makes each slide last 900 ms. Forward moves slide in and out toward the left, and
    // pops slide toward the right, so going back reverses the forward motion. The send-invitation
    // and accept-invitation routes repeat these same four transitions.
    composable<CommonDestination.UserAreaRoutes.FamilyAccount.ConfirmBirthRoute>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) }
    ) {
        ConfirmBirthScreen(
            onNavigation = { nextDestination ->
                when (nextDestination) {
                    ConfirmBirthNavigation.NavigateBack -> {
                        iberiaNavController.goBack()
                    }

                    ConfirmBirthNavigation.NavigateToPersonalData -> iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.PersonalDetailRoute
                    )

                    // Example: home, then confirm birth, then send invitation yields
                    // SendInvitationRoute(isFirstInvitation = true), while going from home
                    // straight to send invitation yields false.
                    ConfirmBirthNavigation.NavigateToSendInvitation -> iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.FamilyAccount.SendInvitationRoute(
                            isFirstInvitation = true
                        )
                    )
                }
            },
        )
    }

    composable<CommonDestination.UserAreaRoutes.FamilyAccount.SendInvitationRoute>(
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) }
    ) {
        SendInvitationScreen(
            onNavigation = { nextDestination ->
                when (nextDestination) {
                    SendInvitationNavigation.NavigateBack -> {
                        iberiaNavController.goBack()
                    }

                    // popBackStack with inclusive = false removes the entries above the newest
                    // FamilyAccountHomeRoute and keeps that entry. For example, a stack of Home,
                    // ConfirmBirth, SendInvitation becomes just Home. saveState = false drops the
                    // popped screens' saved state. If no home entry is on the stack, nothing is
                    // popped and the returned false is ignored.
                    SendInvitationNavigation.NavigateToBeginning ->
                        iberiaNavController.getNavController().popBackStack(
                            route = CommonDestination.UserAreaRoutes.FamilyAccount.FamilyAccountHomeRoute::class,
                            inclusive = false,
                            saveState = false
                        )
                }
            },
        )
    }

    // The typeMap supplies the NavType mappings used to encode and decode this route's screenModel
    // argument, which comes from the home screen's NavigateToAcceptInvitation event.
    composable<CommonDestination.UserAreaRoutes.FamilyAccount.AcceptInvitationRoute>(
        typeMap = CommonDestination.UserAreaRoutes.FamilyAccount.AcceptInvitationRoute.typeMap,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(900)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(900)) }
    ) {
        AcceptInvitationScreen(
            onNavigation = { nextDestination ->
                when (nextDestination) {
                    // This callback handles just NavigateBack, so leaving the accept-invitation
                    // screen goes through goBack.
                    AcceptInvitationNavigation.NavigateBack -> {
                        iberiaNavController.goBack()
                    }
                }
            },
        )
    }


}
