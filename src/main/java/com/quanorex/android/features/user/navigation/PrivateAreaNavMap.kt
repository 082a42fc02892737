/*
 * Registers the user private-area destinations into a navigation graph builder and wires each
 * screen's navigation callback to the shared nav controller. Each screen emits navigation events
 * (the delete confirmation screen uses two plain callbacks instead), and the when blocks map each
 * event to one of three things: goBack, a navigateSafely call with a route built from the event's
 * data, or a MapEvent passed to onActionEvent for targets outside this graph. Data travels forward
 * in route constructor arguments, which the routes' typeMaps decode. It travels backward through
 * saved data: the card editor, the companion editor and the OTP screen store a result for the
 * screen they return to before going back. familyAccountNavMap adds the family account
 * destinations to the same builder.
 */
package com.quanorex.android.features.user.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.composableEnterFromRight
import com.android.core.navigation.model.user.usercards.UpsertCardScreenModel
import com.android.core.navigation.model.user.vouchers.VoucherInfoScreenModel
import com.quanorex.android.features.user.features.accountsettings.AccountSettingNavigation
import com.quanorex.android.features.user.features.accountsettings.AccountSettingScreen
import com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.AccountInfoNavigation
import com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo.AccountInfoScreen
import com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword.ChangePasswordNavigation
import com.quanorex.android.features.user.features.accountsettings.subscreens.changepassword.ChangePasswordScreen
import com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences.CommunicationPreferencesNavigation
import com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences.CommunicationPreferencesScreen
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.ConfirmDeleteUserScreen
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserNavigation
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserScreen
import com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin.SecurityAndLoginNavigation
import com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin.SecurityAndLoginScreen
import com.quanorex.android.features.user.features.frequentcompanions.MyFrequentCompanionsNavigation
import com.quanorex.android.features.user.features.frequentcompanions.MyFrequentCompanionsScreen
import com.quanorex.android.features.user.features.frequentcompanions.subscreen.UpsertFrequentCompanionNavigation
import com.quanorex.android.features.user.features.frequentcompanions.subscreen.UpsertFrequentCompanionScreen
import com.quanorex.android.features.user.features.otpvalidation.OtpValidationScreen
import com.quanorex.android.features.user.features.otpvalidation.OtpValidationScreenAction
import com.quanorex.android.features.user.features.paymentcards.UserCardListNavigation
import com.quanorex.android.features.user.features.paymentcards.UserCardListScreen
import com.quanorex.android.features.user.features.paymentcards.subscreen.UpsertCardNavigation
import com.quanorex.android.features.user.features.paymentcards.subscreen.UpsertCardScreen
import com.quanorex.android.features.user.features.personalinformation.subscreens.personal.PersonalDetailsNavigation
import com.quanorex.android.features.user.features.personalinformation.subscreens.personal.PersonalDetailsScreen
import com.quanorex.android.features.user.features.planvouchers.PlansAndVouchersNavigation
import com.quanorex.android.features.user.features.planvouchers.PlansAndVouchersScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation.VoucherMergedConfirmedNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation.VoucherMergedConfirmedScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.VoucherMergeConfirmationNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm.VoucherMergeConfirmationScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.plans.PlansNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.plans.PlansScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.VoucherInfoNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo.VoucherInfoScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.VoucherMergeNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.VoucherMergeScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.VouchersScreen
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch.VoucherSearchNavigation
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch.VoucherSearchScreen
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesNavigation
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesScreen

/**
 * Only registers destinations and navigates nothing by itself. Every screen lambda captures the
 * controller, context and callback. For the OTP destination, context must be an Activity whenever
 * the last-activity check is true.
 */
fun NavGraphBuilder.privateAreaNavMap(
    iberiaNavController: IberiaNavController,
    context: Context,
    onActionEvent: (MapEvent) -> Unit,
) {
    // A hub route with no arguments, so no typeMap is passed. It forwards each event's screenModel
    // unchanged into the Plans or Vouchers route.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.PlansAndVouchersRoute> {
        PlansAndVouchersScreen {
            when (it) {
                is PlansAndVouchersNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
                is PlansAndVouchersNavigation.NavigateToPlans -> {
                    // PlansRoute and VouchersRoute receive the event's screenModel as is, so their
                    // typeMap registrations below must be able to decode that model type.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.PlansRoute(it.screenModel)
                    )
                }

                is PlansAndVouchersNavigation.NavigateToVouchers -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VouchersRoute(it.screenModel)
                    )
                }
            }
        }
    }
    // PlansRoute carries a screen model, so its typeMap must be supplied here. Without it,
    // type-safe navigation could not decode that argument and the destination would fail when
    // opened.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.PlansRoute>(
        typeMap = CommonDestination.UserAreaRoutes.PlansRoute.typeMap
    ) {
        PlansScreen {
            when (it) {
                PlansNavigation.NavigateBack -> iberiaNavController.goBack()
            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.VouchersRoute>(
        typeMap = CommonDestination.UserAreaRoutes.VouchersRoute.typeMap
    ) {
        VouchersScreen {
            when (it) {
                is VouchersNavigation.NavigateToVoucher -> {
                    // Builds VoucherInfoScreenModel positionally from the event's email and
                    // voucher, leaving the model's third parameter at its default. The search
                    // screen passes true there instead.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherInfoRoute(
                            VoucherInfoScreenModel(
                                it.email, it.voucher
                            )
                        )
                    )
                }
                is VouchersNavigation.NavigateToVoucherMerge -> {
                    // Merge is reached both from this list and from the voucher detail screen.
                    // Both paths forward a ready-made screenModel rather than building one here.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherMergeRoute(it.screenModel)
                    )
                }
                VouchersNavigation.NavigateBack -> iberiaNavController.goBack()
                VouchersNavigation.NavigateVoucherSearch -> {
                    // VoucherSearchRoute is an object with no arguments, which is why it is
                    // registered further down without a typeMap.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherSearchRoute
                    )
                }
            }
        }
    }
    // Registered with plain composable, unlike most routes in this map, which use
    // composableEnterFromRight. The frequent companions list is registered the same way.
    composable<CommonDestination.UserAreaRoutes.UserCardListRoute>(
        typeMap = CommonDestination.UserAreaRoutes.UserCardListRoute.typeMap
    ) {
        UserCardListScreen {
            when (it) {
                is UserCardListNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }

                is UserCardListNavigation.NavigateToAddCard -> {
                    // Adding and editing both open UpsertCardRoute. Adding sets isNewCard to true
                    // and omits cardInfo, so the model's default for that field applies. Editing
                    // sets isNewCard to false and passes the tapped card. vaultId and cardTypes
                    // are forwarded unchanged in both cases.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.UpsertCardRoute(
                            UpsertCardScreenModel(
                                isNewCard = true,
                                vaultId = it.vaultId,
                                cardTypes = it.cardTypes
                            )
                        )
                    )
                }
                is UserCardListNavigation.NavigateToCardInfo -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.UpsertCardRoute(
                            UpsertCardScreenModel(
                                isNewCard = false,
                                vaultId = it.vaultId,
                                cardInfo = it.card,
                                cardTypes = it.cardTypes
                            )
                        )
                    )
                }
            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.UpsertCardRoute>(
        typeMap = CommonDestination.UserAreaRoutes.UpsertCardRoute.typeMap
    ) {
        UpsertCardScreen {
            when (it) {
                is UpsertCardNavigation.NavigateBack -> {
                    // Copied into a local so the null check below applies to one stable value.
                    val result = it.result
                    if (result != null) {
                        // A non-null result is handed back under the UserCardCrudResult key while
                        // navigating up, so the screen returned to can react to the add or edit. A
                        // null result writes nothing and only goes back.
                        iberiaNavController.saveDataAndNavigateUp(
                            arguments = mapOf(
                                NavArgsKeys.UserCardCrudResult.key to result
                            )
                        )
                    } else {
                        iberiaNavController.goBack()
                    }
                }

            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.TravelPreferencesRoute> {
        TravelPreferencesScreen(
            onNavigation = {
                when (it) {
                    is TravelPreferencesNavigation.NavigateBack -> {
                        iberiaNavController.goBack()
                    }
                }
            }
        )
    }
    // Family account destinations are added to this same builder with the same controller, context
    // and callback. Their place among these calls does not affect routing, since each destination
    // is matched by its route type.
    familyAccountNavMap(
        iberiaNavController,
        context,
        onActionEvent
    )
    composableEnterFromRight<CommonDestination.UserAreaRoutes.PersonalDetailRoute> {
        PersonalDetailsScreen {
            when (it) {
                is PersonalDetailsNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
            }
        }
    }
    // Opened from both the voucher list and the search screen. Its typeMap must decode the
    // VoucherInfoScreenModel that either caller builds.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.VoucherInfoRoute>(
        typeMap = CommonDestination.UserAreaRoutes.VoucherInfoRoute.typeMap
    ) {
        VoucherInfoScreen {
            when (it) {
                is VoucherInfoNavigation.NavigateToVoucherMerge -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherMergeRoute(
                            screenModel = it.screenModel
                        )
                    )
                }
                VoucherInfoNavigation.NavigateBack -> iberiaNavController.goBack()
            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.VoucherSearchRoute> {
        VoucherSearchScreen {
            when (it) {
                is VoucherSearchNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
                is VoucherSearchNavigation.NavigateToVoucher -> {
                    // The same model as from the voucher list, except that the third argument is
                    // true here, while the list leaves it at its default.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherInfoRoute(
                            VoucherInfoScreenModel(
                                it.email, it.voucher, true
                            )
                        )
                    )
                }
            }
        }
    }
    // The merge flow moves forward through three routes: selection, confirmation, then the
    // merged-confirmed screen. Each step passes its data in the next route's constructor.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.VoucherMergeRoute>(
        typeMap = CommonDestination.UserAreaRoutes.VoucherMergeRoute.typeMap
    ) {
        VoucherMergeScreen {
            when (it) {
                is VoucherMergeNavigation.NavigateBack -> iberiaNavController.goBack()
                is VoucherMergeNavigation.NavigateToConfirmation -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherMergeConfirmationRoute(it.screenModel)
                    )
                }
            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.VoucherMergeConfirmationRoute>(
        typeMap = CommonDestination.UserAreaRoutes.VoucherMergeConfirmationRoute.typeMap
    ) {
        VoucherMergeConfirmationScreen {
            when (it) {
                is VoucherMergeConfirmationNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
                is VoucherMergeConfirmationNavigation.NavigateMergedConfirmed -> {
                    // Only the event's code goes into the final route, which is registered below
                    // without a typeMap.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.VoucherMergedConfirmedRoute(it.code)
                    )
                }
            }
        }
    }
    // The last merge screen does not pop the stack. Both exits leave this graph through
    // onActionEvent: one to the user area with true, the other to the booking search activity with
    // search and reset both false.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.VoucherMergedConfirmedRoute> {
        VoucherMergedConfirmedScreen {
            when (it) {
                is VoucherMergedConfirmedNavigation.NavigateProfile -> {
                    onActionEvent(
                        MapEvent.NavigateToUserArea(true)
                    )
                }
                VoucherMergedConfirmedNavigation.NavigateBookingSearch -> {
                    onActionEvent(
                        MapEvent.NavigateToBookingSearchActivity(
                            search = false, reset = false
                        )
                    )
                }
            }
        }
    }
    // The back-stack entry is taken explicitly so its savedStateHandle can be read. The companion
    // editor writes the Refresh value there before going back.
    composable<CommonDestination.UserAreaRoutes.FrequentCompanionsRoute>(
        typeMap = CommonDestination.UserAreaRoutes.FrequentCompanionsRoute.typeMap
    ) { destination: NavBackStackEntry ->
        val refresh: String? = destination.savedStateHandle.get(NavArgsKeys.Refresh.key)
        // refreshAction is null on a first visit and after a plain back from the editor. After a
        // save it holds the string the editor stored.
        MyFrequentCompanionsScreen(
            refreshAction = refresh,
            onNavigation = {
                when (it) {
                    MyFrequentCompanionsNavigation.NavigateBack -> {
                        iberiaNavController.goBack()
                    }
                    is MyFrequentCompanionsNavigation.UpsertCompanion -> {
                        // Adding and editing a companion both open the same editor route,
                        // distinguished only by the screenModel the list builds.
                        iberiaNavController.navigateSafely(
                            CommonDestination.UserAreaRoutes.UpsertFrequentCompanionRoute(
                                it.screenModel
                            )
                        )
                    }
                }
            }
        )
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.UpsertFrequentCompanionRoute>(
        typeMap = CommonDestination.UserAreaRoutes.UpsertFrequentCompanionRoute.typeMap
    ) {
        UpsertFrequentCompanionScreen {
            when (it) {
                UpsertFrequentCompanionNavigation.NavigateBack -> {
                    // The write targets the previous entry, which is the companions list while the
                    // editor is on top, so it must happen before goBack. After popping, the
                    // previous entry would be a different screen. Writing null clears a value left
                    // by an earlier save, so the list does not act on it again. If there is no
                    // previous entry, the safe calls skip the write and goBack still runs.
                    iberiaNavController.getPreviousBackStackEntry()?.savedStateHandle?.set(
                        key = NavArgsKeys.Refresh.key,
                        value = null
                    )
                    iberiaNavController.goBack()
                }

                is UpsertFrequentCompanionNavigation.NavigateBackAndRefresh -> {
                    // Example: a save whose showSnackbar name is the string S stores S under
                    // Refresh on the list entry. The list then receives S as refreshAction, and a
                    // later plain back replaces it with null.
                    iberiaNavController.getPreviousBackStackEntry()?.savedStateHandle?.set(
                        key = NavArgsKeys.Refresh.key, value = it.showSnackbar.name
                    )
                    iberiaNavController.goBack()
                }
            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.AccountSettingsRoute> {
        // Each settings entry maps to its own sub-route. Communication preferences and security
        // forward data from the event, while account info and delete user are objects with no
        // arguments.
        AccountSettingScreen { navigation ->
            when (navigation) {
                is AccountSettingNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }

                is AccountSettingNavigation.NavigateToCommunicationPreferences -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.CommunicationPreferencesRoute(navigation.screenModel)
                    )
                }

                is AccountSettingNavigation.NavigateToSecurityLogin -> {
                    // SecurityAndLoginRoute carries the user, which the security screen later
                    // forwards into ChangePasswordRoute.
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.SecurityAndLoginRoute(navigation.user)
                    )
                }

                AccountSettingNavigation.NavigateToAccountInfo -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.AccountInfoRoute
                    )
                }

                AccountSettingNavigation.NavigateToDeleteUser -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.DeleteUserRoute
                    )
                }
            }

        }
    }

    composableEnterFromRight<CommonDestination.UserAreaRoutes.SecurityAndLoginRoute>(
        typeMap = CommonDestination.UserAreaRoutes.SecurityAndLoginRoute.typeMap
    ) {
        SecurityAndLoginScreen {
            when (it) {
                is SecurityAndLoginNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
                is SecurityAndLoginNavigation.NavigateToPasswordChange -> {
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.ChangePasswordRoute(it.user)
                    )
                }
            }
        }
    }
    composableEnterFromRight<CommonDestination.UserAreaRoutes.ChangePasswordRoute>(
        typeMap = CommonDestination.UserAreaRoutes.ChangePasswordRoute.typeMap
    ) {
        ChangePasswordScreen {
            when (it) {
                is ChangePasswordNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
            }
        }
    }

    // Reached both from account settings and from the delete-user flow, each of which passes its
    // own communication preferences screen model.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.CommunicationPreferencesRoute>(
        typeMap = CommonDestination.UserAreaRoutes.CommunicationPreferencesRoute.typeMap
    ) {
        CommunicationPreferencesScreen {
            when (it) {
                is CommunicationPreferencesNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
            }
        }
    }

    composableEnterFromRight<CommonDestination.UserAreaRoutes.AccountInfoRoute>{
        AccountInfoScreen { navigation ->
            when (navigation) {
                is  AccountInfoNavigation.NavigateBack -> {
                    iberiaNavController.goBack()
                }
            }
        }
    }

    // Delete user has three kinds of exit: going back, routes inside this graph, and onActionEvent
    // for the contact and personal data editors, which are handled outside this graph.
    composableEnterFromRight<CommonDestination.UserAreaRoutes.DeleteUserRoute>{
        DeleteUserScreen { navigation ->
            when (navigation) {
                is DeleteUserNavigation.GoBack -> {
                    iberiaNavController.goBack()
                }
                is DeleteUserNavigation.GoToContactData -> {
                    onActionEvent(MapEvent.NavigateToEditContactData)
                }
                is DeleteUserNavigation.GoToPersonalData -> {
                    onActionEvent(MapEvent.NavigateToEditUserData)
                }
                is DeleteUserNavigation.GoToCommunicationPreferences ->{
                    iberiaNavController.navigateSafely(
                        CommonDestination.UserAreaRoutes.CommunicationPreferencesRoute(
                            navigation.screenModel
                        )
                    )
                }
                is DeleteUserNavigation.Continue ->{
                    // The reason travels in an argument map under DeleteUserReason because
                    // ConfirmDeleteUserRoute is an object with no constructor fields.
                    // navigateToWithParameterService takes the route and this map separately.
                    val params = mapOf(
                        NavArgsKeys.DeleteUserReason.key to navigation.reason
                    )
                    iberiaNavController.navigateToWithParameterService(
                        route = CommonDestination.UserAreaRoutes.ConfirmDeleteUserRoute,
                        arguments = params
                    )
                }
                is DeleteUserNavigation.GoHome -> {
                    // Moves to the home bottom-bar route rather than popping back. Any trimming of
                    // the back stack is left to navigateSafely.
                    iberiaNavController.navigateSafely(CommonDestination.BottomBarRoutes.HomeRoute)
                }
            }
        }
    }

    composableEnterFromRight<CommonDestination.UserAreaRoutes.ConfirmDeleteUserRoute>{
        // Uses two plain callbacks instead of a navigation event type. Back and home behave as
        // they do in the delete user screen.
        ConfirmDeleteUserScreen(
            onBackPressed = {
                iberiaNavController.goBack()
            },
            goToHome = {
                iberiaNavController.navigateSafely(CommonDestination.BottomBarRoutes.HomeRoute)
            }
        )
    }

    composableEnterFromRight<CommonDestination.UserAreaRoutes.OtpValidation> {
        OtpValidationScreen {
            // Both locals start null. Every branch sets result, and msg is set only in the error
            // branch, so it stays null for back and success.
            var result: Int? = null
            var msg: String? = null
            // The OTP result goes to the legacy activity when it is the last one, otherwise to the previous entry
            when (it) {
                is OtpValidationScreenAction.OnBack -> {
                    // Going back counts as a cancellation. It reports RESULT_CANCELED, which is 0,
                    // the same code as an error but without a message.
                    result = Activity.RESULT_CANCELED
                    // In this case the result is set on the hosting Activity, so context must be
                    // an Activity or the cast throws.
                    if (iberiaNavController.isIberiaClassicLastActivity()) {
                        (context as Activity).setResult(
                            Activity.RESULT_CANCELED
                        )
                    } else {
                        // Receivers in the graph read the Int stored under SecurityOtpResult,
                        // which is 0 for back.
                        iberiaNavController.saveData(
                            mapOf(
                                NavArgsKeys.SecurityOtpResult.key to result
                            )
                        )
                    }
                }

                is OtpValidationScreenAction.OnSuccessValidation -> {
                    // Success reports RESULT_OK, which is -1, so receivers must compare with the
                    // constant rather than test for a positive value.
                    result = Activity.RESULT_OK
                    if (iberiaNavController.isIberiaClassicLastActivity()) {
                        (context as Activity).setResult(
                            Activity.RESULT_OK
                        )
                    } else {
                        iberiaNavController.saveData(
                            mapOf(
                                NavArgsKeys.SecurityOtpResult.key to result
                            )
                        )
                    }
                }

                is OtpValidationScreenAction.OnErrorToShow -> {
                    // The message is attached only in this branch. For the Activity it goes in the
                    // result Intent as the toastText extra; otherwise it is stored under
                    // SecurityOtpMsg beside the result. Since back and error both report
                    // RESULT_CANCELED, a receiver can tell them apart only by whether the message
                    // is present.
                    msg = it.msg
                    result = Activity.RESULT_CANCELED
                    if (iberiaNavController.isIberiaClassicLastActivity()) {
                        (context as Activity).setResult(
                            Activity.RESULT_CANCELED,
                            Intent().putExtra("toastText", msg)
                        )
                    } else {
                        // Both keys go into one map, so the result and the message are stored by
                        // the same saveData call.
                        iberiaNavController.saveData(
                            mapOf(
                                NavArgsKeys.SecurityOtpResult.key to result,
                                NavArgsKeys.SecurityOtpMsg.key to msg
                            )
                        )
                    }
                }
            }
            // Runs after every action, once the result has been stored, so the OTP screen always
            // closes. Storing first matters because the result has to be in place before this
            // screen is left.
            iberiaNavController.goBack()
        }
    }
}
