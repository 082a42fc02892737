/*
 * Hosts the payment flow as one Compose NavHost whose destinations all share a single
 * PaymentRootViewModel, starting at the main payment screen. On first composition it fetches data
 * and may jump straight to the free on-hold screen. It also collects the view model's events and
 * handles back presses by checking which route is on top. Each payment form reports success
 * through onPaid into onPaymentComplete. That function picks the next destination from the
 * response type and the PaymentFlow: a confirmation screen, the bids screen, or a callback from
 * the caller. Confirmation screens receive only a uuid route argument and read their data back
 * from PaymentRoutes by that uuid.
 */
package com.quanorex.android.presentation.screens.payment

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.AnalyticsPaymentMethodValue
import com.quanorex.android.common.common.utils.JsonUtils
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.helpers.presentation.BackPressHandler
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.voucher.OtpValidationModel
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PayAndIssueItem
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.presentation.screens.payment.addAvios.AddAviosDiscountScreen
import com.quanorex.android.presentation.screens.payment.addVoucher.AddVoucherDiscountScreen
import com.quanorex.android.presentation.screens.payment.confirmation.BrokenCommsView
import com.quanorex.android.presentation.screens.payment.confirmation.ConfirmationAction
import com.quanorex.android.presentation.screens.payment.confirmation.ConfirmationUiModel
import com.quanorex.android.presentation.screens.payment.confirmation.ConfirmationView
import com.quanorex.android.presentation.screens.payment.confirmation.OldConfirmationView
import com.quanorex.android.presentation.screens.payment.form.bizum.BizumView
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState
import com.quanorex.android.presentation.screens.payment.form.card.PaymentCreditCardView
import com.quanorex.android.presentation.screens.payment.form.fullVoucher.FullVoucherView
import com.quanorex.android.presentation.screens.payment.form.nemuru.NemuruFormScreen
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionView
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes
import com.quanorex.android.presentation.screens.voucher.otp.VouchersOTPScreen
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every route below reads and mutates the same paymentRootViewModel, so state set on one screen is
 * visible to the others. Navigation that leaves the payment graph goes through the caller's
 * callbacks, not navController.
 */
@Composable
fun PaymentRootView(
	paymentRootViewModel: PaymentRootViewModel,
	navController: NavHostController,
	onShowPriceBreakdown: () -> Unit,
	onShowBookingSummary: () -> Unit = {},
	onCheckinPaymentFinished: (List<PayAndIssueItem>) -> Unit,
	onPaymentFinished: (PaymentResult.Response) -> Unit,
	on3ds: (ThreeDS) -> Unit,
	onAFOP: (AFOP) -> Unit,
	onVoucherTermsNavigation: () -> Unit,
	onConfirmationAction: (ConfirmationAction) -> Unit,
	onCheckinNavigation: (String) -> Unit,
	onShowOnHoldDialog: () -> Unit,
	onShowWebView: (String) -> Unit,
	onBackPressed: () -> Unit,
	onBackToSearch: () -> Unit,
) {
	val context = LocalContext.current
	// Snapshot taken at composition time; the route blocks cast its selectedPaymentMethod. The
	// click lambdas instead re-read paymentRootViewModel.uiState.value so they act on the state
	// current at click time.
	val uiState = paymentRootViewModel.uiState.value

	// Pops a single entry; used as the back action of the form screens and for every non-main
	// route in the back handler.
	val popBack: () -> Unit = {
		navController.popBackStack()
	}
	
	// Read inside the back handler so the decision uses whichever destination is on top when back
	// is pressed, not when this composable was built.
	val topComposableState = navController.currentBackStackEntryAsState()

	// Keyed on the view model, so fetchData runs once per view model instance rather than on every
	// recomposition; the lambda runs after the fetch completes.
	LaunchedEffect(key1 = paymentRootViewModel) {
		paymentRootViewModel.fetchData {
			// Jump straight to the free on-hold screen when a free method matches the chosen on-hold option
			val paymentMethods = paymentRootViewModel.availablePaymentMethods.value?.paymentMethods
			val onHoldOptionId = paymentRootViewModel.onHoldOption?.onHoldOptionId
			// Matches only a Free method whose onHoldOptionId equals the chosen one, and only when
			// that id is non-null, so a null selection never matches a Free method with a null id.
			// Example: chosen id "A" and methods [Card, Free(id "A")] navigates; chosen option
			// null does not.
			if(paymentMethods?.any { (it as? AvailablePaymentMethods.PaymentMethod.Free)?.onHoldOptionId == onHoldOptionId && onHoldOptionId != null } == true) {
				navController.navigate(PaymentRoutes.FreeOnHold.route) {
					// Removing the main payment entry inclusively leaves FreeOnHold as the root of
					// the graph, so it cannot pop back to method selection.
					popUpTo(PaymentRoutes.Payment.route) {
						inclusive = true
					}
				}
			}
		}
	}

	LaunchedEffect(paymentRootViewModel.event){
		// collectLatest cancels the handling of an earlier event if it is still suspended when a
		// newer one arrives.
		paymentRootViewModel.event.collectLatest {
			context.handlePaymentRootEvent(
				event = it,
				onBackToSearch = onBackToSearch,
				onBackPressed = onBackPressed,
				onShowWebView = onShowWebView,
				navController = navController,
				paymentRootViewModel = paymentRootViewModel,
				onCheckinNavigation = onCheckinNavigation,
				onBackPressedOnFlow = popBack
			)
		}
	}

	BackPressHandler {
		val paymentStackEntry: NavBackStackEntry? = topComposableState.value
		when (paymentStackEntry?.destination?.route) {
			// On the main screen the order is fixed: an on-hold dialog takes priority, then the
			// back alert flag, and only otherwise the voucher check-and-delete. The onBackPressed
			// passed to PaymentMainView repeats this chain, so both must change together.
			PaymentRoutes.Payment.route -> {
				if (paymentRootViewModel.uiState.value.onHoldOptions.isNotEmpty()) {
					onShowOnHoldDialog()
				} else if (paymentRootViewModel.mayShowNavToStartDialog) {
					paymentRootViewModel.isShowingBackAlert = true
				} else {
					paymentRootViewModel.checkAndDeleteVoucher()
				}
			}
			else -> popBack()
		}
	}

	NavHost(
		navController = navController,
		startDestination = PaymentRoutes.Payment.route,
	) {
		composable(
			route = PaymentRoutes.AddVoucher.route
		) {

			AddVoucherDiscountScreen(
				rootViewModel = paymentRootViewModel,
				navController = navController,
				navigateToTerms = onVoucherTermsNavigation,
				onContinue = {
					navController.getBackStackEntry(PaymentRoutes.Payment.route)
						.savedStateHandle[NavArgsKeys.OtpVoucherAppliedShowMessage.key] = true
					navController.navigateUp()
				}
			)
		}

		composable(
			route = PaymentRoutes.VoucherValidation.route,
			arguments = listOf(
				navArgument("otpValidation") {
					type = NavType.StringType
				}
			)
		) { backStackEntry ->
			val value = backStackEntry.arguments?.getString("otpValidation")
			// The route argument carries an OtpValidationModel as JSON. A missing argument is
			// parsed as an empty string, and a null parse result throws at the non-null assertion.
			val otpValidation = JsonUtils.fromJson(value ?: "", OtpValidationModel::class.java)!!
			VouchersOTPScreen(
				rootViewModel = paymentRootViewModel,
				otpValidationModel = otpValidation,
				onBackPressed = {
					navController.popBackStack(PaymentRoutes.AddVoucher.route, true)
				},
				onContinue = {
					navController.getBackStackEntry(PaymentRoutes.Payment.route).savedStateHandle[NavArgsKeys.OtpVoucherAppliedShowMessage.key] = true
					navController.popBackStack(PaymentRoutes.Payment.route,false)
				}
			)
		}

		composable(
			route = PaymentRoutes.AddAvios.route){

			AddAviosDiscountScreen(
				rootViewModel = paymentRootViewModel,
				onFlightHeaderClick = onShowBookingSummary,
				navController = navController
			)
		}

		composable(
			route = PaymentRoutes.Payment.route
		) {
			// Defaults to false when no voucher screen has set the flag on this entry.
			val showOtpMessage: Boolean = it.savedStateHandle.get<Boolean>(NavArgsKeys.OtpVoucherAppliedShowMessage.key) ?: false
			// Created here and passed into PaymentMainView so the footer lambdas can scroll the
			// same list the view displays; scope runs those suspend scroll calls from click
			// handlers.
			val scrollState = rememberScrollState()
			val scope = rememberCoroutineScope()

			PaymentMainView(
				paymentRootViewModel = paymentRootViewModel,
				navController = navController,
				onBackPressed = {
					if (paymentRootViewModel.uiState.value.onHoldOptions.isNotEmpty()) {
						onShowOnHoldDialog()
					} else if (paymentRootViewModel.mayShowNavToStartDialog) {
						paymentRootViewModel.isShowingBackAlert = true
					} else {
						paymentRootViewModel.checkAndDeleteVoucher()
					}
				},
				onFlightHeaderClick = onShowBookingSummary,
				onFooterButtonClick = when(uiState.selectedPaymentMethod){
					is AvailablePaymentMethods.PaymentMethod.FullAvios -> when {
						paymentRootViewModel.paypalTermsAccepted -> null
						else -> (lambda@{
							paymentRootViewModel.uiState.value.apply {
								// Flags the current state object in place and scrolls to the
								// bottom instead of paying. This is the path taken while terms are
								// not accepted.
								isDirty = true
								scope.launch {
									scrollState.scrollToBottom()
								}
							}
						})
					}
					is AvailablePaymentMethods.PaymentMethod.GooglePay -> (lambda@{
						when{
							// All three wallet branches are gated by the same paypalTermsAccepted
							// flag. When it is set, each records the payment-method analytics
							// parameter and link event before starting the payment. On success,
							// each sends the purchase event, navigates via onPaymentComplete, and
							// then submits newsletters.
							paymentRootViewModel.paypalTermsAccepted -> {
								paymentRootViewModel.addParameter(AnalyticsParameters.PAYMENT_METHOD_EP105,AnalyticsPaymentMethodValue.GOOGLE_PAY.value)
								paymentRootViewModel.sendLinkEvent(mapOf(AnalyticsParameters.PAYMENT_METHOD_EP105 to AnalyticsPaymentMethodValue.GOOGLE_PAY.value))
								paymentRootViewModel.payWithGooglePay(
									onPaid = {
										paymentRootViewModel.sendPurchaseEvent(it.response)
										onPaymentComplete(
											navController = navController,
											result = it,
											paymentFlow = paymentRootViewModel.paymentFlow,
											checkinNavigation = onCheckinPaymentFinished,
											paymentNavigation = onPaymentFinished
										)
										paymentRootViewModel.putNewsLetters()
									},
									onAFOP = onAFOP
								)
							}
							else -> {
								paymentRootViewModel.uiState.value.apply {
									isDirty = true
									scope.launch {
										// Each wallet uses its own scroll helper, so the scroll
										// target can differ per payment method.
										scrollState.scrollToBottomOnGooglePayFooterClick()
									}
								}
							}
						}
					})
					is AvailablePaymentMethods.PaymentMethod.MercadoPago -> (lambda@{
						when {
							paymentRootViewModel.paypalTermsAccepted -> {
								paymentRootViewModel.addParameter(AnalyticsParameters.PAYMENT_METHOD_EP105,AnalyticsPaymentMethodValue.MERCADO_PAGO.value)
								paymentRootViewModel.sendLinkEvent(mapOf(AnalyticsParameters.PAYMENT_METHOD_EP105 to AnalyticsPaymentMethodValue.MERCADO_PAGO.value))
								paymentRootViewModel.payWithMercadoPago(
									onPaid = {
										paymentRootViewModel.sendPurchaseEvent(it.response)
										onPaymentComplete(
											navController = navController,
											result = it,
											paymentFlow = paymentRootViewModel.paymentFlow,
											checkinNavigation = onCheckinPaymentFinished,
											paymentNavigation = onPaymentFinished
										)
										paymentRootViewModel.putNewsLetters()
									},
									onAFOP = onAFOP
								)
							}
							else -> {
								paymentRootViewModel.uiState.value.apply {
									isDirty = true
									scope.launch {
										scrollState.scrollToBottomOnMercadoPagoFooterClick()
									}
								}
							}
						}
					})
					is AvailablePaymentMethods.PaymentMethod.PayPal -> (lambda@{
						when {
							paymentRootViewModel.paypalTermsAccepted -> {
								paymentRootViewModel.addParameter(AnalyticsParameters.PAYMENT_METHOD_EP105,AnalyticsPaymentMethodValue.PAYPAL.value)
								paymentRootViewModel.sendLinkEvent(mapOf(AnalyticsParameters.PAYMENT_METHOD_EP105 to AnalyticsPaymentMethodValue.PAYPAL.value))
								paymentRootViewModel.payWithPaypal(
									onPaid = {
										paymentRootViewModel.sendPurchaseEvent(it.response)
										onPaymentComplete(
											navController = navController,
											result = it,
											paymentFlow = paymentRootViewModel.paymentFlow,
											checkinNavigation = onCheckinPaymentFinished,
											paymentNavigation = onPaymentFinished
										)
										paymentRootViewModel.putNewsLetters()
									},
									onAFOP = onAFOP
								)
							}
							else -> {
								paymentRootViewModel.uiState.value.apply {
									isDirty = true
									scope.launch {
										scrollState.scrollToBottomOnPayPalFooterClick()
									}
								}
							}
						}
					})
					else -> null
				},
				onFooterArrowClick = onShowPriceBreakdown,
				onPaid = {
					paymentRootViewModel.sendPurchaseEvent(it.response)
					onPaymentComplete(
						navController = navController,
						result = it,
						paymentFlow = paymentRootViewModel.paymentFlow,
						checkinNavigation = onCheckinPaymentFinished,
						paymentNavigation = onPaymentFinished
					)
					paymentRootViewModel.putNewsLetters()
				},
				scrollState = scrollState,
				content = {
					val availablePaymentMethods by paymentRootViewModel.availablePaymentMethods.observeAsState()
					availablePaymentMethods?.paymentMethods?.let{
						PaymentTypeSelectionView(
							viewModel = paymentRootViewModel,
							navController = navController,
						)
					}
				}
			)

			if (showOtpMessage) {
				CustomSnackBar(
					type = CustomSnackBarType.INFORMATION,
					showSnackBar = true,
					durationType = CustomSnackBarDuration.LONG,
					msgToShow = listOf(UiText.StringResource(R.string.label_voucher_OTP_code_accepted)),
					onFinish = {
						navController.currentBackStackEntry?.savedStateHandle?.set(NavArgsKeys.OtpVoucherAppliedShowMessage.key, false)
					}
				)
			}
		}

		composable(
			route = PaymentRoutes.CreditCard.route
		) {
			// Each form route renders nothing if the selected method is not of the expected
			// subtype, leaving a blank destination rather than failing.
			val iberiaPayment = uiState.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.IberiaPay

			if(iberiaPayment != null) {
				PaymentCreditCardView(
					paymentRootViewModel = paymentRootViewModel,
					navController = navController,
					cardPaymentMethod = iberiaPayment,
					onBackPressed = popBack,
					onFlightHeaderClick = onShowBookingSummary,
					onFooterArrowClick = onShowPriceBreakdown,
					onPaid = {
						paymentRootViewModel.sendLinkEventByPaymentResponse(it.response)
						paymentRootViewModel.sendPurchaseEvent(it.response)
						onPaymentComplete(
							navController = navController, result = it,
							paymentFlow = paymentRootViewModel.paymentFlow,
							checkinNavigation = onCheckinPaymentFinished,
							paymentNavigation = onPaymentFinished
						)
						paymentRootViewModel.putNewsLetters()
					},
					on3ds = on3ds,
					onShowWebView = onShowWebView
				)
			}
		}

		composable(
			route = PaymentRoutes.Bizum.route
		) {
			val bizumMethod = uiState.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.Bizum

			if(bizumMethod != null) {
				BizumView(
					paymentRootViewModel = paymentRootViewModel,
					navController = navController,
					bizumPaymentMethod = bizumMethod,
					onBackPressed = popBack,
					onFlightHeaderClick = onShowBookingSummary,
					onFooterArrowClick = onShowPriceBreakdown,
					onPaid = {
						paymentRootViewModel.addParameter(AnalyticsParameters.PAYMENT_METHOD_EP105, AnalyticsPaymentMethodValue.BIZUM.value)
						paymentRootViewModel.sendLinkEvent(mapOf(AnalyticsParameters.PAYMENT_METHOD_EP105 to AnalyticsPaymentMethodValue.BIZUM.value))
						paymentRootViewModel.sendPurchaseEvent(it.response)

						onPaymentComplete(
							navController = navController,
							result = it,
							paymentFlow = paymentRootViewModel.paymentFlow,
							checkinNavigation = onCheckinPaymentFinished,
							paymentNavigation = onPaymentFinished
						)
						paymentRootViewModel.putNewsLetters()
					},
					onAFOP = onAFOP
				)
			}
		}

		composable(
			route = PaymentRoutes.Nemuru.route
		) {
			val nemuruMethod = uiState.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.Nemuru

			if(nemuruMethod != null) {
				NemuruFormScreen(
					paymentRootViewModel = paymentRootViewModel,
					navController = navController,
					nemuruPaymentMethod = nemuruMethod,
					onFlightHeaderClick = onShowBookingSummary,
					onFooterArrowClick = onShowPriceBreakdown,
					onBackPressed = popBack,
					onPaid = {
						paymentRootViewModel.addParameter(AnalyticsParameters.PAYMENT_METHOD_EP105, AnalyticsPaymentMethodValue.INSTALLMENT_PAYMENT.value)
						paymentRootViewModel.sendLinkEvent(mapOf(AnalyticsParameters.PAYMENT_METHOD_EP105 to AnalyticsPaymentMethodValue.INSTALLMENT_PAYMENT.value))
						paymentRootViewModel.sendPurchaseEvent(it.response)
						onPaymentComplete(
							navController = navController,
							result = it,
							paymentFlow = paymentRootViewModel.paymentFlow,
							checkinNavigation = onCheckinPaymentFinished,
							paymentNavigation = onPaymentFinished
						)
						paymentRootViewModel.putNewsLetters()
					},
					onAFOP = onAFOP
				)
			}
		}

		composable(
			route = PaymentRoutes.Voucher.route
		) {
			val fullVoucherMethod =
				uiState.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.Voucher

			if(fullVoucherMethod != null) {
				FullVoucherView(
					paymentRootViewModel = paymentRootViewModel,
					navController = navController,
					voucherPaymentMethod = fullVoucherMethod,
					onBackPressed = popBack,
					onFlightHeaderClick = onShowBookingSummary,
					onFooterArrowClick = onShowPriceBreakdown,
					onPaid = {
						paymentRootViewModel.sendPurchaseEvent(it.response)
						onPaymentComplete(
							navController = navController,
							result = it,
							paymentFlow = paymentRootViewModel.paymentFlow,
							checkinNavigation = onCheckinPaymentFinished,
							paymentNavigation = onPaymentFinished
						)
						paymentRootViewModel.putNewsLetters()
					}
				)
			}
		}

		composable(
			route = PaymentRoutes.FreeOnHold.route
		) {
			val freeMethod = uiState.selectedPaymentMethod as? AvailablePaymentMethods.PaymentMethod.Free

			if(freeMethod != null) {
				PaymentFreeOnHold(
					viewModel = paymentRootViewModel,
					navController = navController,
					onBackPressed = {
						paymentRootViewModel.isShowingBackAlert = true
					},
					onFlightHeaderClick = onShowBookingSummary,
					onFooterArrowClick = onShowPriceBreakdown,
					onPaid = {
						paymentRootViewModel.sendPurchaseEvent(it.response)
						onPaymentComplete(
							navController = navController,
							result = it,
							paymentFlow = paymentRootViewModel.paymentFlow,
							checkinNavigation = onCheckinPaymentFinished,
							paymentNavigation = onPaymentFinished
						)
						paymentRootViewModel.putNewsLetters()
					}
				)
			}
		}

		composable(
			route = PaymentRoutes.Confirmation.route,
			arguments = listOf(
				navArgument("uuid") { type = NavType.StringType }
			)
		) { backStackEntry ->
			val uuid = backStackEntry.arguments?.getString("uuid") ?: throw IllegalArgumentException("Missing result UUID")

			OldConfirmationView(
				order = PaymentRoutes.Confirmation.getOrder(uuid),
				passengers = PaymentRoutes.Confirmation.getPassengers(uuid)?.toList(),
				onHoldOption = PaymentRoutes.Confirmation.getOnHoldOption(uuid),
				email = paymentRootViewModel.email,
				isLargeFamilyDiscountSelected = paymentRootViewModel.isLargeFamilyDiscountSelected,
				onAction = onConfirmationAction,
				payedItems = PaymentRoutes.Confirmation.getPayedItems(uuid),
				failedItems = PaymentRoutes.Confirmation.getFailedItems(uuid),
				failedRegister = paymentRootViewModel.isRegisterFailed(),
				aviosInfo = paymentRootViewModel.aviosInfo,
				mustShowSurvey = paymentRootViewModel.surveyFlow != null,
				onSurveyFinished = paymentRootViewModel::onSurveySelected
			)
		}

		composable(
			route = PaymentRoutes.BrokenComms.route,
			arguments = listOf(
				navArgument("uuid") { type = NavType.StringType }
			)
		) { backStackEntry ->
			val uuid = backStackEntry.arguments?.getString("uuid") ?: throw IllegalArgumentException("Missing result UUID")

			BrokenCommsView(
				order = PaymentRoutes.BrokenComms.getOrder(uuid),
				paymentItems = PaymentRoutes.BrokenComms.getPaymentItems(uuid),
				onAction = onConfirmationAction,
			)
		}

		composable(
			route = PaymentRoutes.Bids.route
		) {

			val email = when {
				paymentRootViewModel.email.isEmpty() ->  paymentRootViewModel.creditCardViewModel.uiState.email.value.value
				else -> paymentRootViewModel.email
			}

			ConfirmationView(
				ConfirmationUiModel(
					email = email.asUiText(),
					supportText = UiText.StringResource(R.string.label_upgrading_confirmation_email_text),
					checkTitle = UiText.StringResource(R.string.label_upgrading_confirmation_subtitle),
					actions = listOf(
						ActionButtonModel(
							text = UiText.StringResource(R.string.button_show_booking),
							onClick = {
								onConfirmationAction(ConfirmationAction.ShowBooking(paymentRootViewModel.locator))
							},
							icon = R.drawable.ic_my_trips
						),
						ActionButtonModel(
							text = UiText.StringResource(R.string.label_add_extra),
							onClick = {
								onConfirmationAction(ConfirmationAction.GoBackToAncillaries)
							},
							icon = R.drawable.ic_shopping_cart
						)
					)
				)
			)
		}
	}
}

/**
 * Maps a successful payment to the next step. Issue opens confirmation with order, passengers and
 * on-hold option, and Confirm opens it with the order only. PayAndIssue depends on the flow,
 * OrderChanged is handed to paymentNavigation, and any other response does nothing.
 */
internal fun onPaymentComplete(
	navController: NavHostController,
	result: PaymentResult.Success,
	paymentFlow: PaymentFlow?,
	checkinNavigation: (List<PayAndIssueItem>) -> Unit,
	paymentNavigation: (PaymentResult.Response) -> Unit
){
	when(val response = result.response){
		is PaymentResult.Response.Issue -> navController.navigate(
			PaymentRoutes.Confirmation.buildRoute(
				order = response.order,
				passengers = response.passengers.toTypedArray(),
				onHoldOption = response.onHoldOption
			)
		)
		is PaymentResult.Response.Confirm -> navController.navigate(
			PaymentRoutes.Confirmation.buildRoute(
				order = response.order,
				onHoldOption = null
			)
		)
		is PaymentResult.Response.PayAndIssue -> {
			// In the PayAndIssueMMB flow, any paid UPGRADING_BID item sends the user to the bids
			// screen. For example, paid items [seat, UPGRADING_BID] open Bids, while [seat] opens
			// the confirmation screen. That confirmation has no order and only the paid and failed
			// item arrays.
			if(paymentFlow is PaymentFlow.PayAndIssueMMB) {
				if(response.payedItems.any { it.type == AncillaryType.UPGRADING_BID }){
					navController.navigate(
						PaymentRoutes.Bids.route
					)
				} else {
					navController.navigate(
						PaymentRoutes.Confirmation.buildRoute(
							order = null,
							onHoldOption = null,
							payedItems = response.payedItems.toTypedArray(),
							failedToPayItems = response.failedToPayItems.toTypedArray()
						)
					)
				}
			}
			// Checked separately from the MMB case. In the PayAndIssue flow the paid items go to
			// the caller's check-in navigation, and no route in this graph is opened. With any
			// other or null flow, a PayAndIssue response navigates nowhere.
			if(paymentFlow is PaymentFlow.PayAndIssue) {
				checkinNavigation(response.payedItems)
			}
		}
		is PaymentResult.Response.OrderChanged -> paymentNavigation(result.response)
		else -> {}
	}
}
