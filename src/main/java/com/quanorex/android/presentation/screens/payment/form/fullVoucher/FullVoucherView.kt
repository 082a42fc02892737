/*
 * Renders the voucher-only payment screen and drives its payment and error handling.
 * FullVoucherView puts the applied discounts and the voucher form inside PaymentMainView. Its
 * footer button marks the voucher state dirty and calls pay once the voucher view model reports
 * its required state. pay builds a payment choice from the root view model's state and hands it to
 * PaymentRootViewModel.pay. PaymentError reads the root view model's error and shows an alert,
 * retries with isForced, pops back or navigates to the broken-comms route, and each branch clears
 * the error through handleError.
 */
package com.quanorex.android.presentation.screens.payment.form.fullVoucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.error.PaymentError.BrokenComms
import com.quanorex.android.domain.payment.entities.error.PaymentError.Failure
import com.quanorex.android.domain.payment.entities.error.PaymentError.NeedsConfirmation
import com.quanorex.android.domain.payment.entities.error.PaymentError.ResidentValidationFailed
import com.quanorex.android.domain.payment.entities.error.PaymentError.Retry
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.payment.PaymentMainView
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import com.quanorex.android.presentation.screens.payment.form.AppliedDiscountsCard
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes

@Composable
fun FullVoucherView(
    paymentRootViewModel: PaymentRootViewModel,
    navController: NavHostController,
    voucherPaymentMethod: PaymentMethod.Voucher,
    onBackPressed: () -> Unit,
    onFlightHeaderClick: () -> Unit,
    onFooterArrowClick: () -> Unit,
    onPaid: (PaymentResult.Success) -> Unit
) {
    // The voucher view model belongs to the root view model, so the footer handler and
    // FullVoucherForm both work on the same instance.
    val viewModel = paymentRootViewModel.voucherViewModel
    val uiState by paymentRootViewModel.uiState
    PaymentMainView(
        paymentRootViewModel = paymentRootViewModel,
        navController = navController,
        onFooterButtonClick = {
            viewModel.uiState.isDirty.value = true
            if (viewModel.hasRequiredState) {
                // The dirty flag is set on every tap, even when hasRequiredState is false and no
                // payment starts.
                pay(paymentRootViewModel = paymentRootViewModel, voucherPaymentMethod, onPaid = onPaid)
            }
        },
        onBackPressed = onBackPressed,
        onFlightHeaderClick = onFlightHeaderClick,
        onFooterArrowClick = onFooterArrowClick,
        onPaid = onPaid,
        content = {
            Column(
                modifier = Modifier.background(ibColorGrey100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card appears only when the root state flags a discount, and the three
                // discounts are passed through unchanged.
                if (uiState.isAnyDiscountApplied) {
                    AppliedDiscountsCard(
                        partnerDiscount = uiState.partnerDiscount,
                        voucherDiscount = uiState.voucherDiscount,
                        aviosDiscount = uiState.aviosDiscount
                    )
                }
                FullVoucherForm(
                    viewModel = viewModel
                )
                // The error handling sits inside the form column, so its alerts and navigation
                // effect are composed along with the form content.
                PaymentError(
                    viewModel = paymentRootViewModel,
                    navController = navController,
                    voucherPaymentMethod = voucherPaymentMethod,
                    onPaid = onPaid
                )
            }
        }
    )
}

/**
 * isForced defaults to false; only the NeedsConfirmation dismiss path calls this with true.
 */
private fun pay(
    paymentRootViewModel: PaymentRootViewModel,
    voucherPaymentMethod: PaymentMethod.Voucher,
    isForced: Boolean = false,
    onPaid: (PaymentResult.Success) -> Unit
) {
    val viewModel = paymentRootViewModel.voucherViewModel
    val paymentFlow = paymentRootViewModel.paymentFlow
    val orderItemIds = paymentRootViewModel.orderItemIds
    // Throws IllegalStateException when the available payment methods are not loaded or carry no
    // paymentId; the !! on paymentFlow and orderItemIds below throws NullPointerException if
    // either is null.
    val availablePaymentsToken = paymentRootViewModel.availablePaymentMethods.value
        ?.paymentId ?: throw IllegalStateException()
    val choice = viewModel.buildPaymentChoice(
        paymentFlow = paymentFlow!!,
        orderItemIds = orderItemIds!!,
        paymentId = availablePaymentsToken,
        email = paymentRootViewModel.email,
        paymentMethod = voucherPaymentMethod,
        fingerprint = paymentRootViewModel.getFingerprint(),
        countryCode = paymentRootViewModel.countryCode
    )
    // Both the 3DS and AFOP callbacks call error(), which throws IllegalStateException, because a
    // voucher payment is expected never to ask for either step.
    paymentRootViewModel.pay(
        data = PaymentRootViewModel.PayData(choice = choice, isForced = isForced),
        onPaid = onPaid,
        on3ds = { error("Must not require 3DS for Voucher payments") },
        onAFOP = { error("Must not require 3DS for Voucher payments") }
    )
}

@Composable
fun PaymentError(
    viewModel: PaymentRootViewModel,
    navController: NavHostController,
    voucherPaymentMethod: PaymentMethod.Voucher,
    onPaid: (PaymentResult.Success) -> Unit
) {
    // The when is driven by the current error type, and every branch ends by calling handleError,
    // from a dismiss handler or from the effect.
    when (val uiState = viewModel.error) {
        is Failure -> {
            // A null reason falls back to the generic error string.
            val message = uiState.reason ?: stringResource(id = R.string.alert_message_generic_error)
            // remember keyed on the view model keeps the same dismiss lambda across recompositions
            // until the view model changes.
            CustomAlert(
                message = message,
                onDismiss = remember(viewModel) { { viewModel.handleError() } }
            )
        }

        is NeedsConfirmation -> {
            // Dismissing this alert counts as confirmation: the error is cleared and the same
            // voucher payment is sent again with isForced set to true.
            CustomAlert(
                message = uiState.reason,
                onDismiss = remember(viewModel, voucherPaymentMethod, onPaid) {
                    {
                        // Clearing first means that any error the forced attempt reports is not
                        // wiped out by this handler afterwards.
                        viewModel.handleError()
                        pay(
                            paymentRootViewModel = viewModel,
                            voucherPaymentMethod = voucherPaymentMethod,
                            isForced = true,
                            onPaid = onPaid
                        )
                    }
                }
            )
        }

        is BrokenComms -> {
            // Navigation runs once per error from an effect keyed on it; handleError is called
            // before it.
            LaunchedEffect(uiState) {
                viewModel.handleError()
                val route = PaymentRoutes.BrokenComms.buildRoute(
                    uiState.order, uiState.paymentItems
                )
                // The route carries the order and payment items taken from the BrokenComms error.
                navController.navigate(route)
            }
        }

        is ResidentValidationFailed -> {
            val message = uiState.reason ?: stringResource(id = R.string.alert_message_generic_error)
            CustomAlert(
                message = message,
                onDismiss = remember(viewModel) { { viewModel.handleError() } }
            )
        }

        is Retry -> {
            // Unlike Failure, dismissing a Retry alert also pops the back stack, leaving this
            // screen.
            val message = uiState.reason ?: stringResource(id = R.string.alert_message_generic_error)
            CustomAlert(
                message = message,
                onDismiss = remember(viewModel, navController) {
                    {
                        viewModel.handleError()
                        navController.popBackStack()
                    }
                }
            )
        }

        else -> {
            // Any other error type is passed as-is to ErrorAlert, which receives the error object
            // itself rather than a message string.
            ErrorAlert(
                error = uiState,
                onDismiss = remember(viewModel) { { viewModel.handleError() } }
            )
        }
    }
}
