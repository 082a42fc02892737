/*
 * Registers the payment flow's destinations on a navigation graph builder and turns each screen's
 * navigation events into route changes on the shared controller, or into MapEvent values handed to
 * onAction for the caller to handle. Each destination is keyed by a route class, and most screens
 * report navigation as sealed values that a when block maps to a target. The method list sends the
 * user to a per-method form with the same infoId. The forms then lead to the shared booking
 * confirmation route, keyed by infoKey's value. The legacy routes pass their data through
 * navigateToWithParameterService maps instead of route arguments.
 */
package com.quanorex.android.features.payment.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.IberiaNavController
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.core_ui.model.searchmytrips.SearchTripScreenModel
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.navigation.PaymentNavDestination.PaymentRoutes
import com.quanorex.android.features.payment.screens.addVoucher.AddVoucherDiscountScreen
import com.quanorex.android.features.payment.screens.addVoucher.AddVoucherNavigation
import com.quanorex.android.features.payment.screens.bizum.BizumFormNavigation
import com.quanorex.android.features.payment.screens.bizum.BizumFormScreen
import com.quanorex.android.features.payment.screens.confirmation.PaymentConfirmationScreen
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
import com.quanorex.android.features.payment.screens.creditCard.CreditCard3DSCoordinator
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormNavigation
import com.quanorex.android.features.payment.screens.creditCard.CreditCardFormScreen
import com.quanorex.android.features.payment.screens.methods.PaymentMethodsScreen as LegacyPaymentMethodsScreen
import com.quanorex.android.features.payment.screens.nemuru.NemuruFormNavigation
import com.quanorex.android.features.payment.screens.nemuru.NemuruFormScreen
import com.quanorex.android.features.payment.screens.paymentmethods.PaymentMethodsNavigation
import com.quanorex.android.features.payment.screens.paymentmethods.PaymentMethodsScreen
import com.quanorex.android.features.payment.screens.paymentwebview.PaymentWebviewScreen

/**
 * The annotation lifts the length check for this one function, which holds every payment
 * destination.
 */
@Suppress("LongMethod")
fun NavGraphBuilder.paymentNavMap(
    navController: IberiaNavController,
    onAction: (MapEvent) -> Unit,
) {
    // The method list is the entry point for new-style payments; its infoId is copied into
    // whichever form or voucher route follows.
    composable(PaymentRoutes.PaymentMethodsRoute::class) {
        PaymentMethodsScreen { navigation ->
            when (navigation) {
                is PaymentMethodsNavigation.NavigateBack -> navController.goBack()
                is PaymentMethodsNavigation.NavigateToPaymentMethod -> when (navigation.paymentMethodType) {
                    // Only credit card, Bizum and Nemuru have a form route here, and each receives
                    // the infoId unchanged.
                    PaymentMethodType.CREDIT_CARD -> navController.navigateTo(
                        PaymentRoutes.CreditCardRoute(navigation.infoId),
                    )

                    PaymentMethodType.BIZUM -> navController.navigateTo(
                        PaymentRoutes.BizumRoute(navigation.infoId),
                    )

                    PaymentMethodType.NEMURU -> navController.navigateTo(
                        PaymentRoutes.NemuruFormRoute(navigation.infoId),
                    )

                    // These types cause no navigation at all, so selecting them leaves the user on
                    // the list. Naming each one keeps the when exhaustive over the enum, so a new
                    // enum value will not compile until it gets a branch.
                    PaymentMethodType.PAYPAL,
                    PaymentMethodType.GOOGLE_PAY,
                    PaymentMethodType.MERCADO_PAGO,
                    PaymentMethodType.FREE,
                    PaymentMethodType.UNRECOGNIZED,
                    -> {}
                }

                is PaymentMethodsNavigation.NavigateToAddVoucher -> navController.navigateTo(
                    PaymentRoutes.AddVoucherRoute(navigation.infoId),
                )

                is PaymentMethodsNavigation.NavigateToWebview -> {
                    // Payment webviews stay inside this graph on PaymentWebViewRoute, whose screen
                    // can only go back. Every other URL is handed to onAction and opened outside
                    // this graph.
                    if (navigation.isForPayment) {
                        navController.navigateTo(PaymentRoutes.PaymentWebViewRoute(navigation.url))
                    } else {
                        onAction(MapEvent.NavigateToWebView(navigation.url))
                    }
                }

                is PaymentMethodsNavigation.NavigateToConfirmation -> navController.navigateTo(
                    CommonDestination.BookingRoutes.PaymentConfirmationRoute(navigation.infoKey.value),
                )
            }
        }
    }

    // The legacy list reports navigation through plain callbacks rather than a sealed navigation
    // type.
    composable(PaymentRoutes.LegacyPaymentMethodsRoute::class) {
        // Both flags are passed to the booking search event as false, exactly as written.
        val onBookingSearch = { onAction(MapEvent.NavigateToBookingSearchActivity(false, false)) }
        // The confirmation model travels through the parameter service under the
        // ConfirmPaymentData key, not inside the route. The legacy confirmation screen must
        // therefore read it from that service.
        val onConfirm: (PaymentConfirmationModel) -> Unit = { confirmData ->
            navController.navigateToWithParameterService(
                route = PaymentRoutes.LegacyPaymentConfirmationRoute,
                mapOf(NavArgsKeys.ConfirmPaymentData.key to confirmData),
            )
        }
        LegacyPaymentMethodsScreen(
            onBackToSearch = onBookingSearch,
            onConfirmPayment = onConfirm,
        )
    }

    composable(PaymentRoutes.CreditCardRoute::class) {
        // remember keeps one coordinator for this destination across recompositions. Without it,
        // each recomposition would hand the form a new coordinator.
        val coordinator3DS = remember { CreditCard3DSCoordinator() }

        CreditCardFormScreen(
            threeDSCoordinator = coordinator3DS,
        ) { navigation ->
            when (navigation) {
                is CreditCardFormNavigation.NavigateBack -> navController.goBack()
                is CreditCardFormNavigation.NavigateToWebview -> onAction(MapEvent.NavigateToWebView(navigation.url))
                is CreditCardFormNavigation.NavigateToConfirmation -> navController.navigateTo(
                    CommonDestination.BookingRoutes.PaymentConfirmationRoute(navigation.infoKey.value),
                )
            }
        }
    }

    // The legacy confirmation screen also uses callbacks. Its back-to-search action raises the
    // same booking search event as the legacy list.
    composable(PaymentRoutes.LegacyPaymentConfirmationRoute::class) {
        val onBookingSearch = { onAction(MapEvent.NavigateToBookingSearchActivity(false, false)) }
        // The trip search model reaches MyTripsRoute through the parameter service under the
        // SearchTripsModel key.
        val onSearchTrips: (SearchTripScreenModel) -> Unit = { searchTripsModel ->
            navController.navigateToWithParameterService(
                route = CommonDestination.BottomBarRoutes.MyTripsRoute,
                mapOf(NavArgsKeys.SearchTripsModel.key to searchTripsModel),
            )
        }
        val onOpenWebView = { url: String ->
            onAction(MapEvent.NavigateToWebView(url))
        }
        PaymentConfirmationScreen(
            onBackToSearch = onBookingSearch,
            onNavigateToMMB = onSearchTrips,
            onShowWebView = onOpenWebView,
        )
    }

    // Bizum follows the same rules as the method list: back pops, confirmation uses infoKey's
    // value, and webviews split on isForPayment.
    composable(PaymentRoutes.BizumRoute::class) {
        BizumFormScreen { navigation ->
            when (navigation) {
                is BizumFormNavigation.NavigateBack -> navController.goBack()
                is BizumFormNavigation.NavigateToConfirmation -> navController.navigateTo(
                    CommonDestination.BookingRoutes.PaymentConfirmationRoute(navigation.infoKey.value),
                )

                is BizumFormNavigation.NavigateToWebview -> {
                    if (navigation.isForPayment) {
                        navController.navigateTo(PaymentRoutes.PaymentWebViewRoute(navigation.url))
                    } else {
                        onAction(MapEvent.NavigateToWebView(navigation.url))
                    }
                }
            }
        }
    }

    // Nemuru mirrors Bizum branch for branch, so a change to one flow usually needs the same
    // change in the other.
    composable(PaymentRoutes.NemuruFormRoute::class) {
        NemuruFormScreen { navigation ->
            when (navigation) {
                is NemuruFormNavigation.NavigateBack -> navController.goBack()
                is NemuruFormNavigation.NavigateToConfirmation -> navController.navigateTo(
                    CommonDestination.BookingRoutes.PaymentConfirmationRoute(navigation.infoKey.value),
                )

                is NemuruFormNavigation.NavigateToWebview -> {
                    if (navigation.isForPayment) {
                        navController.navigateTo(PaymentRoutes.PaymentWebViewRoute(navigation.url))
                    } else {
                        onAction(MapEvent.NavigateToWebView(navigation.url))
                    }
                }
            }
        }
    }

    // The payment webview's only exit is a back pop, which returns to whichever screen pushed it.
    composable(PaymentRoutes.PaymentWebViewRoute::class) {
        PaymentWebviewScreen { navController.goBack() }
    }

    // Voucher terms always open in the in-graph payment webview, so going back returns the user to
    // the voucher screen.
    composable(PaymentRoutes.AddVoucherRoute::class) {
        AddVoucherDiscountScreen { navigation ->
            when (navigation) {
                is AddVoucherNavigation.OnBack -> navController.goBack()
                is AddVoucherNavigation.NavigateToTerms -> navController.navigateTo(
                    PaymentRoutes.PaymentWebViewRoute(navigation.url),
                )
            }
        }
    }
}
