/*
 * Hosts a Compose navigation graph whose contents depend on which flow the screen was opened for,
 * and provides two helpers that launch system activities. The Navigation composable builds a
 * NavHost and, from the route carried by startIn, calls one graph builder that receives the host's
 * callbacks. Several callbacks are wrapped or adapted before they are handed on, so each builder
 * gets a callback shaped for its own flow. Some flows end by finishing the hosting Activity and
 * returning a result to the caller.
 */
package com.quanorex.android.presentation.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.quanorex.android.common.navigation.AirShuttleNavigator
import com.quanorex.android.common.navigation.AppNavigator
import com.quanorex.android.common.utils.bridges.AncillariesDataBridge
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.presentation.screens.composable.IberiaNavController
import com.quanorex.android.presentation.screens.user.creditcard.AddCreditCardViewModel

@Composable
fun Navigation(
    navController: NavHostController,
    iberiaNavController: IberiaNavController,
    context: Context,
    startIn: NavItem,
    onEditPassengerData: (String) -> Unit,
    openWebView: (String) -> Unit,
    goToContactData: () -> Unit,
    goToAncillaries: (AncillariesDataBridge?, String) -> Unit,
    goToUpgrading: () -> Unit,
    goToPasses: () -> Unit,
    navigateToPassengersActivity: () -> Unit,
    goToBookingSearchActivity: (Boolean) -> Unit,
    goToPaymentScreen: (PaymentDataBridge) -> Unit,
    airShuttleNavigator: AirShuttleNavigator,
    appNavigator: AppNavigator,
    goToUrl: (String) -> Unit,
    goToLoginFromBKI: (ActivityResultLauncher<Intent>) -> Unit,
    goToPayment: (PaymentDataBridge) -> Unit
) {
    // The start destination and the builder chosen below both come from startIn.baseRoute, so each
    // composition adds only that one builder's destinations, and the start route has to be among
    // them.
    NavHost(
        navController = navController,
        startDestination = startIn.baseRoute.route
    ) {
        // Any BaseRoute without a branch here adds no destinations to the graph.
        when (startIn.baseRoute) {
            BaseRoute.HOME -> mainNav(
                iberiaNavController,
                context,
                startIn
            )

            BaseRoute.PRICE_BREAKDOWN -> priceNav(
                context,
                startIn
            )

            BaseRoute.BOARDING_PASS_INHIBIT_INFO -> boardingPassInhibitInfoNav(
                context,
                startIn
            )

            // Builders for check-in style flows take a callback with no arguments, so
            // goToAncillaries is wrapped here with a null data bridge and the fixed tag "CHECKIN".
            BaseRoute.CKI -> ckiNav(
                iberiaNavController,
                context,
                startIn,
                onEditPassengerData,
                openWebView,
                goToContactData,
                {
                    goToAncillaries(
                        null,
                        "CHECKIN"
                    )
                },
                goToUpgrading,
                goToPasses
            )

            // This branch is the only one that gets the raw NavHostController instead of the
            // IberiaNavController wrapper.
            BaseRoute.EXTERNAL_BKI -> bkiNav(
                navController,
                context,
                startIn,
                navigateToPassengersActivity
            )

            BaseRoute.AIRSHUTTLE -> airShuttle(
                iberiaNavController,
                context,
                startIn,
                airShuttleNavigator,
                goToUrl,
                onEditPassengerData,
                openWebView,
                goToContactData,
                {
                    goToAncillaries(
                        null,
                        "CHECKIN"
                    )
                },
                goToUpgrading,
                goToPasses
            )

            BaseRoute.REDEMPTION_AVAILABILITY -> bookingRedemptionSearchNav(
                iberiaNavController,
                context,
                startIn,
                goToPaymentScreen,
                goToBookingSearchActivity
            )

            BaseRoute.MMB -> MMBNav(
                iberiaNavController,
                startIn,
                context,
                openWebView
            )

            // The booking availability flow reuses the same ancillaries callback but tags it
            // "BOOKING" instead of "CHECKIN".
            BaseRoute.AVAILABILITY -> bookingSearchNav(
                iberiaNavController,
                context,
                startIn,
                goToPaymentScreen,
                { goToAncillaries(null, "BOOKING") },
                goToBookingSearchActivity,
                goToLoginFromBKI
            )

            // Every lambda here casts context to Activity, so this flow needs an Activity context
            // or the cast throws. The second lambda opens the user area and then finishes the
            // current Activity; the bare context.finish() compiles through the smart cast made by
            // the earlier cast in the same lambda.
            BaseRoute.USER_REGISTER -> userRegister(
                iberiaNavController,
                startIn,
                { appNavigator.navigateToUserArea(context as Activity) },
                { appNavigator.navigateToUserArea(context as Activity); context.finish() },
                { goToBookingSearchActivity(false) },
                { appNavigator.navigateToHome(context as Activity) },
                { (context as Activity).finish() }
            )

            BaseRoute.SEARCH_TRIPS -> searchTrips(
                iberiaNavController,
                context,
                startIn,
                onEditPassengerData,
                openWebView,
                goToContactData,
                {
                    goToAncillaries(
                        null,
                        "CHECKIN"
                    )
                },
                goToUpgrading,
                goToPasses,
                goToPayment
            )

            BaseRoute.USER_CREDIT_CARD -> userAddCreditCard(
                iberiaNavController,
                startIn
            ) {
                when (it) {
                    // Nothing closes the screen without setting a result. Reload returns RESULT_OK
                    // with the view model's toastText under the "toastText" extra, so the caller
                    // can show the message.
                    AddCreditCardViewModel.ActionBack.Nothing -> (context as Activity).finish()
                    is AddCreditCardViewModel.ActionBack.Reload -> {
                        (context as Activity).setResult(
                            Activity.RESULT_OK, Intent().putExtra(
                                "toastText",
                                it.toastText
                            )
                        )
                        (context as Activity).finish()
                    }
                }
            }

            BaseRoute.CHANGE_PASSENGER_NAME -> changePassengerName(
                iberiaNavController,
                startIn
            ) {
                (context as Activity).setResult(Activity.RESULT_OK, Intent().putExtra("wasSaved", it))
                // The lambda's value is returned under "wasSaved" with RESULT_OK before the
                // Activity finishes; context resolves to Activity here through the cast on the
                // line above.
                context.finish()
            }

            BaseRoute.ANCILLARIES -> ancillary(
                iberiaNavController,
                startIn,
                context
            )

            else -> {}
        }
    }
}

/**
 * Opens the system details screen for this app, identified by its own package name, so the user
 * can change permissions or other settings.
 */
fun goToAppSettings(context: Context) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        it.data = Uri.fromParts("package", context.packageName, null)
        // The Intent is configured inside also and started right away, so the helper returns
        // nothing to the caller.
        context.startActivity(it)
    }
}

@Deprecated("Use goToBrowser from IberiaNavController")
fun goToBrowser(context: Context, url: String) {
    // The url string is parsed without checks, and startActivity throws ActivityNotFoundException
    // when no installed app handles ACTION_VIEW for the resulting Uri.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
