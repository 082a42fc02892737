/*
 * Builds the payment screen's frame around caller-supplied content: a top bar with a back button,
 * a bottom price footer, and a scrolling body. The footer variant and its default button action
 * depend on the payment method currently selected in PaymentRootViewModel's uiState. The body
 * shows a flight header or a spacer, optional on-hold conditions, and then the content. On top of
 * the scaffold, any non-None model.error goes to PaymentError, which either navigates or shows an
 * alert. Each of its branches calls model.handleError. A back-confirmation alert is shown while
 * model.isShowingBackAlert is true, and accepting it deletes the order with a home or search
 * event.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.flight.FlightHeader
import com.quanorex.android.common.core_ui.components.flight.FlightHeaderUiModel
import com.quanorex.android.common.core_ui.components.footer.deprecated.BizumPriceFooter
import com.quanorex.android.common.core_ui.components.footer.deprecated.GooglePriceFooter
import com.quanorex.android.common.core_ui.components.footer.deprecated.MercadoPagoPriceFooter
import com.quanorex.android.common.core_ui.components.footer.deprecated.PaypalPriceFooter
import com.quanorex.android.common.core_ui.components.footer.deprecated.PriceFooter
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.helpers.presentation.BackPressHandler
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.features.payment.screens.paymentmethods.components.OnHoldConditions
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes

/**
 * When onFooterButtonClick is null, each footer falls back to a default action for its payment
 * method, and for some methods that default does nothing. A non-null footerPrice replaces the
 * price formatted from uiState. The on-hold block appears only if showOnHoldConditions is true and
 * the model also holds an on-hold option.
 */
@Suppress("UnusedPrivateMember")
@Composable
fun PaymentMainView(
    paymentRootViewModel: PaymentRootViewModel,
    navController: NavHostController,
    onBackPressed: () -> Unit,
    onFlightHeaderClick: () -> Unit,
    onFooterButtonClick: (() -> Unit)? = null,
    onFooterArrowClick: () -> Unit,
    showOnHoldConditions: Boolean = false,
    footerPrice: String? = null,
    onPaid: (PaymentResult.Success) -> Unit,
    onUpdatePaymentMethods: () -> Unit = {},
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable () -> Unit
) {
    // Observed as state so the footers that call textForRoute recompose with a new label whenever
    // the back-stack destination changes.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    IberiaTheme {
        // uiState.value is read inside the bottomBar and content slots, so each slot works from
        // the latest selected method, price and flight data.
        val uiState = paymentRootViewModel.uiState

        Scaffold(
            containerColor = ibColorGrey100,
            contentWindowInsets = WindowInsets.safeDrawing,
            topBar = {
                val model = IberiaTopBarModel(
                    title = UiText.StringResource(resId = R.string.title_payment),
                    navigationIcon = {
                        BackButton(
                            onClick = onBackPressed
                        )
                    }
                )
                IberiaTopBar(model = model, style = CustomTopBarStyle.FlatWhite)
            },
            bottomBar = {
                val price = footerPrice
                    ?: with(uiState.value.price) { this.asComposableString() }
                when (uiState.value.selectedPaymentMethod) {
                    is PaymentMethod.PayPal -> PaypalPriceFooter(
                        modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                        onButtonClick = onFooterButtonClick ?: {},
                        onArrowClick = onFooterArrowClick,
                        price = price
                    )

                    is PaymentMethod.MercadoPago -> MercadoPagoPriceFooter(
                        modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                        onButtonClick = onFooterButtonClick ?: {},
                        onArrowClick = onFooterArrowClick,
                        price = price
                    )

                    is PaymentMethod.Nemuru -> {
                        // Nemuru, Bizum and Voucher have no dedicated screen logic here; by
                        // default each footer navigates to that method's route through the
                        // navigate helper.
                        PriceFooter(
                            modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                            onButtonClick = onFooterButtonClick ?: {
                                navigate(navController, navigationRoute = PaymentRoutes.Nemuru.route)
                            },
                            onArrowClick = onFooterArrowClick,
                            price = price
                        )
                    }

                    is PaymentMethod.Bizum -> BizumPriceFooter(
                        modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                        onButtonClick = onFooterButtonClick ?: {
                            navigate(navController, navigationRoute = PaymentRoutes.Bizum.route)
                        },
                        onArrowClick = onFooterArrowClick,
                        price = price
                    )

                    is PaymentMethod.GooglePay -> GooglePriceFooter(
                        modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                        onButtonClick = onFooterButtonClick ?: {},
                        onArrowClick = onFooterArrowClick,
                        price = price
                    )

                    is PaymentMethod.Voucher -> PriceFooter(
                        modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                        onButtonClick = onFooterButtonClick ?: {
                            navigate(
                                navController,
                                navigationRoute = PaymentRoutes.Voucher.route
                            )
                        },
                        onArrowClick = onFooterArrowClick,
                        price = price
                    )

                    is PaymentMethod.FullAvios -> PriceFooter(
                        modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                        onButtonClick = onFooterButtonClick ?: {
                            // FullAvios pays directly from the footer instead of opening a form.
                            // Only a PaymentResult.Response.Issue response is acted on here, so
                            // any other response leaves the user on this screen.
                            paymentRootViewModel.payWithAvios { event ->
                                val response = event.response
                                if (response is PaymentResult.Response.Issue) {
                                    // The purchase event is sent before navigating, using the same
                                    // response that supplies the order, passengers and on-hold
                                    // option for the confirmation route.
                                    paymentRootViewModel.sendPurchaseEvent(response)
                                    navController.navigate(
                                        PaymentRoutes.Confirmation.buildRoute(
                                            response.order,
                                            response.passengers.toTypedArray(),
                                            response.onHoldOption
                                        )
                                    )
                                }
                            }
                        },
                        onArrowClick = onFooterArrowClick,
                        price = price
                    )

                    else -> {
                        // This nested check covers every method not matched above. IberiaPay and
                        // all remaining methods share PriceFooter with a route-dependent label,
                        // but only IberiaPay gets a default action, which opens the credit card
                        // route.
                        when (uiState.value.selectedPaymentMethod) {
                            is PaymentMethod.IberiaPay -> {
                                PriceFooter(
                                    modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                                    onButtonClick = onFooterButtonClick ?: {
                                        navigate(
                                            navController,
                                            navigationRoute = PaymentRoutes.CreditCard.route
                                        )
                                    },
                                    onArrowClick = onFooterArrowClick,
                                    price = price,
                                    text = navBackStackEntry?.destination?.route.textForRoute()
                                )
                            }

                            else -> {
                                // For unmatched methods with no caller callback, the button does
                                // nothing. The label still follows the current route, for example
                                // "finish" on the FreeOnHold route.
                                PriceFooter(
                                    modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                                    onButtonClick = onFooterButtonClick ?: {},
                                    onArrowClick = onFooterArrowClick,
                                    price = price,
                                    text = navBackStackEntry?.destination?.route.textForRoute()
                                )
                            }
                        }
                    }
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(color = ibColorGrey100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header needs both endpoints. With departure "MAD" and arrival "" the spacer
                // is drawn instead, which keeps the top gap without an incomplete header.
                with(uiState.value) {
                    if (departure.isNotEmpty() && arrival.isNotEmpty()) {
                        FlightHeader(
                            model = FlightHeaderUiModel(
                                departure = departure,
                                arrival = arrival,
                                isRoundTrip = isRoundTrip
                            ),
                            onClick = onFlightHeaderClick
                        )
                    } else {
                        Spacer(modifier = Modifier.height(spacingRegular))
                    }
                }
                if (showOnHoldConditions) {
                    // If the flag is true but onHoldOption is null, nothing is drawn. Hours are
                    // turned into a string because OnHoldConditions takes them as text.
                    paymentRootViewModel.onHoldOption?.let { onHoldOption ->
                        OnHoldConditions(
                            hours = "${onHoldOption.hours}",
                            timeLimits = onHoldOption.timeLimits,
                            referenceCity = onHoldOption.referenceCity.description
                        )
                    }
                }

                content()

                Spacer(modifier = Modifier.weight(1f))
            }
        }
        val model = paymentRootViewModel

        // Any error other than IberiaCoreError.None is rendered by PaymentError on top of the
        // scaffold. Each branch there calls handleError, either on dismiss or before it navigates.
        if (model.error !is IberiaCoreError.None) {
            PaymentError(
                model = model,
                controller = navController,
                onPaid = onPaid,
                onUpdatePaymentMethods = onUpdatePaymentMethods
            )
        }
        // System back and the top bar's BackButton both end in onBackPressed, so both take the
        // same path.
        BackPressHandler { onBackPressed() }
        // Accept picks GotoSearch when onBackToSearch is set and GoToHome otherwise, then passes
        // that event to deleteOrder. Dismiss only clears the flag, which hides the alert on the
        // next composition.
        if (model.isShowingBackAlert) {
            BackNavigationAlert(
                onAccept = {
                    val event = if (model.onBackToSearch) {
                        PaymentRootViewModel.Event.GotoSearch
                    } else {
                        PaymentRootViewModel.Event.GoToHome
                    }
                    model.deleteOrder(event)
                },
                onDismiss = { model.isShowingBackAlert = false }
            )
        }
    }
}

/**
 * Maps each PaymentError subtype to a response. BrokenComms navigates to a dedicated screen; the
 * others show alerts whose actions call handleError, sometimes followed by a refresh of the
 * payment methods or an order deletion. Types not listed fall through to the generic ErrorAlert.
 */
@Composable
@Suppress("LongMethod")
private fun PaymentError(
    model: PaymentRootViewModel,
    controller: NavHostController,
    onPaid: (PaymentResult.Success) -> Unit,
    onUpdatePaymentMethods: () -> Unit
) {
    when (val error = model.error) {
        is PaymentError.BrokenComms -> LaunchedEffect(error) {
            with(error) {
                model.handleError()
                controller.navigate(
                    PaymentRoutes.BrokenComms.buildRoute(
                        order = order,
                        paymentItems = paymentItems
                    )
                )
            }
        }

        is PaymentError.Failure -> {
            // A null reason falls back to the generic error text. The same fallback is used for
            // MaxRetriesExceeded, PartnerFailedRetry, ResidentValidationFailed and Retry, but not
            // for NeedsConfirmation.
            CustomAlert(
                message = error.reason ?: stringResource(id = R.string.alert_message_generic_error),
                onDismiss = { model.handleError() },
            )
        }

        is PaymentError.FreeOnHold ->{
            // Cancel handles the error and asks the caller to refresh payment methods. Accept pays
            // with the Free method found in availablePaymentMethods, together with the model's
            // payment flow, order item ids and payment id. If any of these is missing, an
            // IllegalStateException is thrown. The weights 1 and 1.2 give Accept about 1.2/2.2,
            // roughly 55%, of the row width.
            CustomAlert(
                message = error.reason.toString(),
                buttons = {
                    TextButton(
                        onClick = {
                            model.handleError()
                            onUpdatePaymentMethods()
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(text = stringResource(id = R.string.button_cancel))
                    }
                    TextButton(
                        onClick = {
                            val method = model.availablePaymentMethods.value?.paymentMethods
                                ?.find { it is PaymentMethod.Free } as? PaymentMethod.Free
                                ?: throw IllegalStateException()
                            val choice = PaymentChoice.FreeOnHold(
                                flow = model.paymentFlow ?: throw IllegalStateException(),
                                orderItemIds = model.orderItemIds ?: throw IllegalStateException(),
                                paymentId = model.availablePaymentMethods.value?.paymentId
                                    ?: throw IllegalStateException(),
                                method = method
                            )
                            val data = PaymentRootViewModel.PayData(choice, null, false, false, false)
                            model.pay(
                                data,
                                onPaid,
                                { throw IllegalStateException() },
                                { throw IllegalStateException() }
                            )
                        },
                        modifier = Modifier.weight(1.2f)
                    ) {
                        Text(text = stringResource(id = R.string.button_accept))
                    }
                },
                onDismiss = { model.handleError() }
            )
        }

        is PaymentError.MaxRetriesExceeded -> {
            // This is the only alert whose dismissal also ends the purchase: it deletes the order
            // with GoToHome after handling the error.
            CustomAlert(
                message = error.reason ?: stringResource(id = R.string.alert_message_generic_error),
                onDismiss = {
                    model.handleError()
                    model.deleteOrder(PaymentRootViewModel.Event.GoToHome)
                },
            )
        }

        is PaymentError.NeedsConfirmation -> {
            // The reason is passed through unchanged, with no generic fallback as the neighbouring
            // branches have.
            CustomAlert(
                message = error.reason,
                onDismiss = { model.handleError() },
            )
        }

        is PaymentError.PartnerFailedRetry -> {
            CustomAlert(
                message = error.reason ?: stringResource(id = R.string.alert_message_generic_error),
                onDismiss = { model.handleError() },
            )

        }
        is PaymentError.ResidentValidationFailed -> {
            CustomAlert(
                message = error.reason ?: stringResource(id = R.string.alert_message_generic_error),
                onDismiss = { model.handleError() },
            )
        }
        is PaymentError.Retry -> {
            // Like FreeOnHold's Cancel, dismissing here also calls onUpdatePaymentMethods, so the
            // user can choose again from a refreshed list.
            CustomAlert(
                message = error.reason ?: stringResource(id = R.string.alert_message_generic_error),
                onDismiss = {
                    model.handleError()
                    onUpdatePaymentMethods()
                }
            )
        }
        else -> ErrorAlert(error = error, onDismiss = { model.handleError() })
    }
}

/**
 * Asks whether to leave the payment. Both buttons share the row equally, and dismissing the dialog
 * any other way has the same effect as Cancel.
 */
@Composable
private fun BackNavigationAlert(onAccept: () -> Unit, onDismiss: () -> Unit) {
    CustomAlert(
        message = stringResource(id = R.string.alert_message_go_home),
        buttons = {
            TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = R.string.button_cancel))
            }
            TextButton(onClick = onAccept, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = R.string.button_accept))
            }
        },
        onDismiss = { onDismiss() },
    )
}

// Footer button label for the current payment route
@Composable
private fun String?.textForRoute() = when (this) {
    // Both CreditCard and FreeOnHold get the finish label. Any other route, including a null one
    // when there is no back-stack entry, gets continue.
    PaymentRoutes.CreditCard.route, PaymentRoutes.FreeOnHold.route -> stringResource(id = R.string.button_finish)
    else -> stringResource(id = R.string.button_continue)
}

/**
 * Guards against pushing a destination that is already on top of the stack. For example, tapping
 * the Bizum footer twice while on the Bizum route navigates only once.
 */
private fun navigate(navController: NavHostController, navigationRoute: String) {
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    // When there is no current entry, currentRoute is null, which never equals a route string, so
    // the navigation goes ahead.
    if (currentRoute != navigationRoute) {
        navController.navigate(navigationRoute)
    }
}
