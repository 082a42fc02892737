/*
 * Renders the Bizum payment screen inside the shared payment scaffold and turns footer taps and
 * payment errors into payment attempts or navigation. Form state lives in the root view model's
 * bizumViewModel, while discounts, the current error and the order data come from the root model
 * itself. A footer tap marks the form dirty and pays only when the required state is present. pay
 * builds a payment choice from root model data and submits it. PaymentError reads the root model's
 * current error and shows an alert or navigates, calling handleError on every exit path.
 */
package com.quanorex.android.presentation.screens.payment.form.bizum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.payment.PaymentMainView
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import com.quanorex.android.presentation.screens.payment.form.AppliedDiscountsCard
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes

@Composable
fun BizumView(paymentRootViewModel: PaymentRootViewModel, navController: NavHostController,
	bizumPaymentMethod: AvailablePaymentMethods.PaymentMethod.Bizum, onBackPressed: () -> Unit, onFlightHeaderClick: () -> Unit, onFooterArrowClick: () -> Unit,
	onPaid: (PaymentResult.Success) -> Unit, onAFOP: (AFOP) -> Unit) {
	val bizumViewModel = paymentRootViewModel.bizumViewModel
	// Delegated with getValue, so reading uiState here recomposes the screen when the root state
	// changes.
	val uiState by paymentRootViewModel.uiState
	LaunchedEffect(bizumViewModel) {
		// Keyed on the model instance, so this runs once per instance; the empty phoneCodes check
		// skips a refetch when codes are already loaded.
		if (bizumViewModel.uiState.phoneCodes.isEmpty()) bizumViewModel.fetchRequiredInfo()
	}
	// isDirty is set before the check, so the form is marked touched even when required state is
	// missing and no payment is sent.
	PaymentMainView(paymentRootViewModel, navController, onBackPressed, onFlightHeaderClick, onFooterButtonClick = {
		bizumViewModel.uiState.isDirty = true
		if (bizumViewModel.getHasRequiredState()) pay(paymentRootViewModel, bizumPaymentMethod, onPaid = onPaid, onAFOP = onAFOP)
	}, onFooterArrowClick, onPaid = onPaid, content = {
		Column(Modifier.background(ibColorGrey100)) {
			if (uiState.isAnyDiscountApplied) AppliedDiscountsCard(uiState.partnerDiscount,
				uiState.voucherDiscount, uiState.aviosDiscount)
			BizumForm(bizumViewModel)
			PaymentError(paymentRootViewModel, navController, bizumPaymentMethod, onPaid, onAFOP)
		}
	})
}
/**
 * forced and paymentError default to false and IberiaCoreError.None for a first attempt; retries
 * pass forced = true or the failed error instead.
 */
private fun pay(viewModel: PaymentRootViewModel, bizumMethod: AvailablePaymentMethods.PaymentMethod.Bizum, forced: Boolean = false,
	onPaid: (PaymentResult.Success) -> Unit, onAFOP: (AFOP) -> Unit, paymentError: IberiaError = IberiaCoreError.None) {
	// paymentFlow and orderItemIds are force-unwrapped, and a missing paymentId throws
	// IllegalStateException, so this needs the root model to hold all three.
	val paymentChoice = viewModel.bizumViewModel.buildPaymentChoice(viewModel.paymentFlow!!, viewModel.orderItemIds!!,
		viewModel.availablePaymentMethods.value?.paymentId ?: throw IllegalStateException(), viewModel.email, bizumMethod)
	// The 3DS callback calls error(), which throws if a Bizum payment ever asks for 3DS.
	viewModel.pay(PaymentRootViewModel.PayData(paymentChoice, paymentError, forced), onPaid,
		{ error("Must not require 3DS for Bizum payments") }, onAFOP)
}
/**
 * PartnerFailedRetry retries through pay with the failed error, NeedsConfirmation re-pays with
 * forced = true on dismiss, MaxRetriesExceeded deletes the order and sends GoToHome, Retry pops
 * the back stack, and unmatched errors go to ErrorAlert.
 */
@Composable
fun PaymentError(viewModel: PaymentRootViewModel, navController: NavHostController,
	bizumMethod: AvailablePaymentMethods.PaymentMethod.Bizum, onPaid: (PaymentResult.Success) -> Unit, onAFOP: (AFOP) -> Unit) {
	// Most branches fall back to the generic error message when reason is null; NeedsConfirmation
	// passes reason unchanged.
	when (val error = viewModel.error) {
		is PaymentError.Failure -> CustomAlert(message =
			error.reason ?: stringResource(R.string.alert_message_generic_error),
			onDismiss = { viewModel.handleError() })
		is PaymentError.MaxRetriesExceeded -> CustomAlert(message =
			error.reason ?: stringResource(R.string.alert_message_generic_error),
			onDismiss = {
				viewModel.handleError()
				viewModel.deleteOrder(PaymentRootViewModel.Event.GoToHome)
			}
		)
		is PaymentError.PartnerFailedRetry -> CustomAlert(message =
			error.reason ?: stringResource(R.string.alert_message_generic_error),
			buttons = {
				TextButton(onClick = {
					pay(viewModel, bizumMethod, paymentError = error, onPaid = onPaid, onAFOP = onAFOP)
					viewModel.handleError()
				}, modifier = Modifier.weight(1F)) { Text(stringResource(R.string.alert_button_retry_as_new_payment)) }
				TextButton(onClick = { viewModel.handleError() }, modifier = Modifier.weight(1F)) {
					// Cancel only calls handleError, so no new payment is sent.
					Text(stringResource(R.string.alert_button_cancel_operation))
				}
			}, onDismiss = { viewModel.handleError() })
		is PaymentError.NeedsConfirmation -> CustomAlert(message = error.reason,
			onDismiss = {
				viewModel.handleError()
				pay(viewModel, bizumMethod, forced = true, onPaid = onPaid, onAFOP = onAFOP)
			}
		)
		is PaymentError.BrokenComms -> {
			val order = error.order
			val paymentItems = error.paymentItems
			// Keyed on the error, so navigation runs once per error instance rather than on every
			// recomposition; handleError runs before navigating.
			LaunchedEffect(error) {
				viewModel.handleError()
				navController.navigate(PaymentRoutes.BrokenComms.buildRoute(order, paymentItems))
			}
		}
		is PaymentError.ResidentValidationFailed -> CustomAlert(message =
			error.reason ?: stringResource(R.string.alert_message_generic_error),
			onDismiss = { viewModel.handleError() })
		is PaymentError.Retry -> CustomAlert(message =
			error.reason ?: stringResource(R.string.alert_message_generic_error),
			onDismiss = {
				viewModel.handleError()
				navController.popBackStack()
			}
		)
		else -> ErrorAlert(error = error, onDismiss = { viewModel.handleError() })
	}
}
