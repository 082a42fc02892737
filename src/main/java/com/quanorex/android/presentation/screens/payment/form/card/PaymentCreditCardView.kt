/*
 * Renders the card payment screen and turns its form data into a payment request. The main
 * composable wraps PaymentMainView in a bottom sheet that explains installments, and fills it with
 * the card form, discount and info blocks, and an error area. Form state lives in the
 * CreditCardViewModel held by PaymentRootViewModel. Fee changes from the form are mapped to a
 * TotalUpdateState and pushed to the root model. A footer click validates the form and calls pay,
 * which collects email, phone, document and fingerprint into a PaymentChoice. Root errors are
 * drawn by PaymentError, and some of its buttons call pay again with forced, retry or order-bin
 * flags.
 */
package com.quanorex.android.presentation.screens.payment.form.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.HorizontalInfoBlock
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomModalBottomSheetLayout
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods.PaymentMethod
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.domain.payment.entities.error.PaymentError
import com.quanorex.android.presentation.components.bottomsheet.installment.BottomSheetInstallmentInfo
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.components.payment.installment.InstallmentInformationCard
import com.quanorex.android.presentation.screens.payment.PaymentMainView
import com.quanorex.android.presentation.screens.payment.PaymentRootViewModel
import com.quanorex.android.presentation.screens.payment.form.AppliedDiscountsCard
import com.quanorex.android.presentation.screens.payment.form.card.CreditCardUIState.FeeState
import com.quanorex.android.presentation.screens.payment.form.card.component.DCCOption
import com.quanorex.android.presentation.screens.payment.paymentTypeSelection.PaymentTypeSelectionUIState
import com.quanorex.android.presentation.screens.payment.routes.PaymentRoutes

/**
 * Root card payment screen. Loading and card-type alerts come from the card view model's uiState,
 * while payment errors come from paymentRootViewModel.error and are drawn by PaymentError at the
 * bottom of the column.
 */
@Composable
fun PaymentCreditCardView(
    state: PassengerCreditCardState = rememberCreditCardState(),
    paymentRootViewModel: PaymentRootViewModel,
    navController: NavHostController,
    cardPaymentMethod: PaymentMethod.IberiaPay,
    onBackPressed: () -> Unit,
    onFlightHeaderClick: () -> Unit,
    onFooterArrowClick: () -> Unit,
    onPaid: (PaymentResult.Success) -> Unit,
    on3ds: (ThreeDS) -> Unit,
    onShowWebView: (String) -> Unit
) {
    // The card view model is read from the root model once, on first composition, and kept across
    // recompositions; a later change to paymentRootViewModel.creditCardViewModel does not replace
    // it here.
    val creditCardViewModel: MutableState<CreditCardViewModel> = remember { mutableStateOf(paymentRootViewModel.creditCardViewModel) }
    val uiState: State<PaymentTypeSelectionUIState> = paymentRootViewModel.uiState
    // Collecting installmentState as Compose state makes the installment card appear or disappear
    // whenever the view model emits a new value.
    val creditCardState = creditCardViewModel.value.installmentState.collectAsState()

    // Keyed on the root model, so the profile card and state fetches run once for each root model
    // instance, not on every recomposition. The callback updates the total with the fee of the
    // selected profile card; fetchStatesIfRequired is called after fetchProfileCardsIfRequired
    // returns.
    LaunchedEffect(paymentRootViewModel) {
        paymentRootViewModel.creditCardViewModel.fetchProfileCardsIfRequired {
            paymentRootViewModel.updatePriceTotal(PaymentRootViewModel.TotalUpdateState.WithFee(paymentRootViewModel.creditCardViewModel.getProfileCardFeeSelected()))
        }
        paymentRootViewModel.creditCardViewModel.fetchStatesIfRequired()
    }

    when {
        // Only the first matching branch is shown, so the loading dialog hides either card alert
        // while isLoading is true. Errors other than these two draw nothing here.
        creditCardViewModel.value.uiState.isLoading.value -> LoadingDialogScreen()
        // Dismissing calls clearError; the alert is shown on every recomposition for as long as
        // the error still equals CardNoSupported.
        creditCardViewModel.value.uiState.error.value == PaymentError.CardNoSupported -> {
            CustomAlert(
                message = stringResource(R.string.alert_credit_card_type_invalid),
                onDismiss = {
                    creditCardViewModel.value.clearError()
                }
            )
        }

        // Shown when installments were requested but the card cannot use them; this alert has a
        // title, unlike the unsupported-card alert.
        creditCardViewModel.value.uiState.error.value == PaymentError.InstallmentNoCreditCard -> {
            CustomAlert(
                title = stringResource(R.string.label_instalments_latam_header),
                message = stringResource(R.string.label_instalments_latam_modal_info),
                onDismiss = {
                    creditCardViewModel.value.clearError()
                }
            )
        }
    }


    // With only two sizes given, just the top corners are rounded and the bottom corners of the
    // sheet stay square.
    val shape = RoundedCornerShape(dimenSemiRegular, dimenSemiRegular)

    // The sheet gets the default country's code, or an empty string when there is no default
    // country. Accept hides the sheet again; the installment card and the form's about-installment
    // link both open it.
    CustomModalBottomSheetLayout(
        sheetState = state.modalSheetState,
        sheetShape = shape,
        bottomSheetContent = { modifier ->
            val code = creditCardViewModel.value.uiState.defaultCountry?.code.orEmpty()
            BottomSheetInstallmentInfo(
                modifier = modifier,
                countryCode = code,
                onAccept = { state.hideModalSheet() }
            )
        }
    ) {
        // Back resets the root model's values before handing control to the caller. The footer
        // sets isDirty to true before the check, so validation messages show even when the form is
        // incomplete and pay is not called.
        PaymentMainView(
            paymentRootViewModel = paymentRootViewModel,
            navController = navController,
            onBackPressed = {
                paymentRootViewModel.resetValues()
                onBackPressed()
            },
            onFlightHeaderClick = { onFlightHeaderClick() },
            onFooterButtonClick = {
                creditCardViewModel.value.uiState.isDirty.value = true
                if (creditCardViewModel.value.getHasRequiredState()) {
                    // Default flags: not forced, no retry, not an order bin, and error None, so
                    // pay reads paymentId from the root model's available methods.
                    pay(paymentRootViewModel, cardPaymentMethod, onPaid = onPaid, on3ds = on3ds)
                }
            },
            onFooterArrowClick = { onFooterArrowClick() },
            onPaid = onPaid
        ) {
            Column(
                modifier = Modifier.background(ibColorGrey100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The info card opens the same bottom sheet as the form's installment link.
                if (creditCardState.value.installmentAvailable) {
                    InstallmentInformationCard(
                        modifier = Modifier.padding(spacingRegular),
                        onClick = { state.showModalSheet() }
                    )
                }

                // The discount card reads all three discount kinds from the root model's UI state
                // and appears only when at least one is applied.
                if (uiState.value.isAnyDiscountApplied) {
                    AppliedDiscountsCard(
                        partnerDiscount = uiState.value.partnerDiscount,
                        voucherDiscount = uiState.value.voucherDiscount,
                        aviosDiscount = uiState.value.aviosDiscount
                    )
                }

                // For a bids payment an extra info message is shown, followed by a medium spacer
                // before the card selection.
                if (creditCardViewModel.value.isBidsPayment) {
                    HorizontalInfoBlock(
                        modifier = Modifier.padding(spacingRegular),
                        message = UiText.StringResource(R.string.label_upgrading_payment_message)
                    )
                    Spacer(modifier = Modifier.height(spacingMedium))
                }

                // The saved card or new card selector appears only for a logged-in user with at
                // least one profile card. A click flips isNewCard and then calls resetValues with
                // the inverse of the new value. For example, going from a saved card to a new card
                // makes isNewCard true and calls resetValues(false).
                if (paymentRootViewModel.isLoggedIn() && creditCardViewModel.value.uiState.profileCards.value.isNotEmpty()) {
                    PaymentSelector(
                        isNewCardSelected = creditCardViewModel.value.isNewCard,
                        onClick = {
                            val selected = !creditCardViewModel.value.isNewCard
                            creditCardViewModel.value.isNewCard = selected
                            creditCardViewModel.value.uiState.resetValues(!creditCardViewModel.value.isNewCard)
                        }
                    )
                }
                // Every fee change in the form is turned into a total update on the root model
                // through toTotalUpdateState, so the footer price follows the card or currency
                // choice.
                CreditCardForm(
                    creditCardViewModel.value,
                    onCreditCardFeeChanged = { feeState: FeeState -> paymentRootViewModel.updatePriceTotal(feeState.toTotalUpdateState()) },
                    onShowWebView = onShowWebView,
                    onAboutInstallmentClick = { state.showModalSheet() }
                )
                // Fixed 66 dp row of 3-D Secure scheme logos. The extra modifier from
                // debugAutofillModifier is empty, so then() changes nothing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(66.dp)
                        .then(debugAutofillModifier(creditCardViewModel.value.uiState, cardPaymentMethod)),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(R.drawable.ic_amex_safekey), contentDescription = null)
                    Image(painterResource(R.drawable.ic_visa_secure), contentDescription = null)
                    Image(painterResource(R.drawable.ic_mastercard_idcheck), contentDescription = null)
                }
                // Errors from the root model are drawn inside this column, after the form.
                PaymentError(
                    viewModel = paymentRootViewModel,
                    navController = navController,
                    cardPaymentMethod = cardPaymentMethod,
                    onPaid = onPaid,
                    on3ds = on3ds
                )
            }
        }
    }
}

/**
 * Picks an alert for the current root model error. Dismissing always calls handleError, and some
 * branches then navigate, delete the order or submit a new payment.
 */
@Composable
fun PaymentError(
    viewModel: PaymentRootViewModel,
    navController: NavHostController,
    cardPaymentMethod: PaymentMethod.IberiaPay,
    onPaid: (PaymentResult.Success) -> Unit,
    on3ds: (ThreeDS) -> Unit,
) {
    // Binding the error as a val lets each branch smart-cast it to its subtype and read fields
    // such as reason, order or availablePaymentMethods.
    when (val error = viewModel.error) {
        is PaymentError.Failure -> {
            CustomAlert(
                message = error.reason ?: stringResource(R.string.alert_message_generic_error),
                onDismiss = {
                    viewModel.handleError()
                }
            )
        }
        is PaymentError.MaxRetriesExceeded -> {
            // After the error is handled, the order is deleted with a GoToHome event, so
            // dismissing ends the payment flow.
            CustomAlert(
                message = error.reason ?: stringResource(R.string.alert_message_generic_error),
                onDismiss = {
                    viewModel.handleError()
                    viewModel.deleteOrder(PaymentRootViewModel.Event.GoToHome)
                }
            )
        }

        is PaymentError.NeedsConfirmation -> {
            // Dismissing counts as confirming: pay runs again with forced and retry set to true.
            // No error is passed, so paymentId comes from the current available methods.
            CustomAlert(
                message = error.reason,
                onDismiss = {
                    viewModel.handleError()
                    pay(model = viewModel, cardPaymentMethod = cardPaymentMethod, forced = true, onPaid = onPaid, on3ds = on3ds, retry = true)
                }
            )
        }

        is PaymentError.BrokenComms -> LaunchedEffect(error) {
            // Keyed on the error instance, so the error is handled and the navigation runs once
            // for each BrokenComms value, not on every recomposition.
            viewModel.handleError()
            // The broken-comms route is built from the order and payment items carried by the
            // error itself.
            navController.navigate(
                PaymentRoutes.BrokenComms.buildRoute(
                    order = error.order,
                    paymentItems = error.paymentItems
                )
            )
        }
        is PaymentError.ResidentValidationFailed -> {
            CustomAlert(
                message = error.reason ?: stringResource(R.string.alert_message_generic_error),
                onDismiss = {
                    viewModel.handleError()
                }
            )
        }

        is PaymentError.Retry -> {
            // Besides handling the error, dismissing pops the back stack and leaves this screen.
            CustomAlert(
                message = error.reason ?: stringResource(R.string.alert_message_generic_error),
                onDismiss = {
                    viewModel.handleError()
                    navController.popBackStack()
                }
            )
        }
        is PaymentError.FreeOnHold -> {
            // The first button only handles the error so another method can be chosen. The second
            // looks up the first Free method and the paymentId; it throws IllegalStateException if
            // either is missing, and the !! reads fail if paymentFlow or orderItemIds is null. It
            // then pays with a FreeOnHold choice whose 3DS and AFOP callbacks throw if they are
            // ever called. With weights 1 and 1.2, the second button gets about 55% of the row.
            CustomAlert(
                message = error.reason.toString(),
                onDismiss = {
                    viewModel.handleError()
                },
                buttons = {
                    TextButton(
                        onClick = { viewModel.handleError() },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(R.string.label_payment_oh_change_method))
                    }
                    TextButton(
                        onClick = {
                            val paymentMethod =
                                viewModel.availablePaymentMethods.value?.paymentMethods?.firstOrNull { it is PaymentMethod.Free }
                                    ?: throw IllegalStateException()
                            val paymentFlow = viewModel.paymentFlow!!
                            val orderItemIds = viewModel.orderItemIds!!
                            val paymentId = viewModel.availablePaymentMethods.value?.paymentId
                                ?: throw IllegalStateException()
                            val choice = PaymentChoice.FreeOnHold(
                                flow = paymentFlow,
                                orderItemIds = orderItemIds,
                                paymentId = paymentId,
                                method = paymentMethod as PaymentMethod.Free,
                            )
                            viewModel.pay(
                                data = PaymentRootViewModel.PayData(choice, retry = false),
                                onPaid = onPaid,
                                on3ds = {
                                    throw IllegalStateException()
                                },
                                onAFOP = {
                                    throw IllegalStateException()
                                })

                        },
                        modifier = Modifier.weight(1.2f)
                    ) {
                        Text(stringResource(R.string.label_payment_oh_ask_see_it))
                    }
                }
            )
        }

        is PaymentError.PartnerFailedRetry -> {
            // Retry takes iberiaPayPaymentMethod from the current methods and throws if it is
            // null. It calls pay with isOrderBin set and this error, so pay reads paymentId and
            // the method from the error's own available methods. clearErrorAndUpdatePaymentMethods
            // is called only after pay returns. Close just handles the error.
            CustomAlert(
                message = error.reason ?: stringResource(R.string.alert_message_generic_error),
                onDismiss = {
                    viewModel.handleError()
                },
                buttons = {
                    TextButton(onClick = {
                        val paymentMethod = viewModel.availablePaymentMethods.value?.iberiaPayPaymentMethod
                            ?: throw IllegalStateException()
                        pay(
                            model = viewModel,
                            cardPaymentMethod = paymentMethod,
                            onPaid = onPaid,
                            on3ds = on3ds,
                            isOrderBin = true,
                            error = error
                        )
                        viewModel.clearErrorAndUpdatePaymentMethods()
                    }, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.label_retry)) }
                    TextButton(onClick = {
                        viewModel.handleError()
                    }, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.label_close)) }
                }
            )
        }

        else -> {
            // Any other error value goes to the generic ErrorAlert, which receives the error as
            // is.
            ErrorAlert(
                error = error,
                onDismiss = {
                    viewModel.handleError()
                })
        }
    }
}

/**
 * Maps the form's fee state to a total update for the root model. For DCC, the currency code falls
 * back to an empty string, and myCurrencyPrice is set only when the option is CreditCardCurrency,
 * otherwise null. A plain fee is passed through, and WithoutFee or any other state becomes
 * NoUpdated.
 */
private fun FeeState.toTotalUpdateState(): PaymentRootViewModel.TotalUpdateState {
    return when (this) {
        is FeeState.WithDCC -> PaymentRootViewModel.TotalUpdateState.WithDCC(
            textPrice = dccOption.textPrice,
            currencyPrice = dccOption.optionCurrency.code.orEmpty(),
            myCurrencyPrice = (dccOption as? DCCOption.CreditCardCurrency)?.myCurrencyPrice
        )

        is FeeState.WithFee -> PaymentRootViewModel.TotalUpdateState.WithFee(fee)
        FeeState.WithoutFee -> PaymentRootViewModel.TotalUpdateState.NoUpdated
        else -> PaymentRootViewModel.TotalUpdateState.NoUpdated
    }
}

// No autofill hints are applied; an empty modifier is returned.
private fun debugAutofillModifier(
    uiState: CreditCardUIState,
    cardPaymentMethod: PaymentMethod.IberiaPay
): Modifier = Modifier

/**
 * Preview of the free on-hold alert layout, with no-op buttons and the generic error message in
 * place of a reason.
 */
@Preview
@Composable
private fun OnFreeHoldAlertPreview() {
    IberiaTheme {
        CustomAlert(
            message = stringResource(R.string.alert_message_generic_error),
            onDismiss = {},
            buttons = {
                TextButton(onClick = {}, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.label_payment_oh_change_method))
                }
                TextButton(onClick = {}, modifier = Modifier.weight(1.2f)) {
                    Text(stringResource(R.string.label_payment_oh_ask_see_it))
                }
            }
        )
    }
}

/**
 * Builds the card payment choice and submits it through the root model. paymentFlow and
 * orderItemIds must be non-null, because !! throws otherwise, and a paymentId must exist or
 * IllegalStateException is thrown.
 */
private fun pay(
    model: PaymentRootViewModel,
    cardPaymentMethod: PaymentMethod.IberiaPay,
    forced: Boolean = false,
    onPaid: (PaymentResult.Success) -> Unit,
    on3ds: (ThreeDS) -> Unit,
    isOrderBin: Boolean = false,
    retry: Boolean = false,
    error: IberiaError = IberiaCoreError.None
) {
    val creditCardViewModel = model.creditCardViewModel
    val paymentFlow = model.paymentFlow!!
    val orderItemIds = model.orderItemIds!!
    // For a PartnerFailedRetry error, paymentId comes from the methods carried by the error; in
    // every other case it comes from the root model's current methods.
    val paymentId = if (error is PaymentError.PartnerFailedRetry) {
        error.availablePaymentMethods.paymentId
            ?: throw IllegalStateException()
    } else model.availablePaymentMethods.value?.paymentId ?: throw IllegalStateException()

    // The error's iberiaPay method wins when present; otherwise the caller's cardPaymentMethod is
    // used.
    val paymentMethod = if (error is PaymentError.PartnerFailedRetry) {
        error.availablePaymentMethods.iberiaPayPaymentMethod ?: cardPaymentMethod
    } else cardPaymentMethod

    // When the form asks for an email, the typed value is used, or an empty string if the field is
    // null; otherwise the view model's stored email is used.
    val email = if (model.creditCardViewModel.requiresEmail)
        model.creditCardViewModel.uiState.email.value.value ?: ""
    else model.creditCardViewModel.email
    val phone = model.getPhone()
    // A missing document number or type is sent as an empty string, not null.
    val identityNumber = model.creditCardViewModel.uiState.documentNumber.value.value ?: ""
    val immigration = model.creditCardViewModel.uiState.documentType.value.value
    val immigrationType = immigration?.type ?: ""
    val fingerPrint = model.getFingerprint()

    // All collected fields are handed to the card view model, which also adds its own form state
    // to the choice.
    val choice = creditCardViewModel.buildPaymentChoice(
        paymentFlow = paymentFlow,
        orderItemIds = orderItemIds,
        paymentId = paymentId,
        email = email,
        phone = phone,
        phoneType = model.phoneType,
        paymentMethod = paymentMethod,
        fingerprint = fingerPrint,
        documentNumber = identityNumber,
        documentType = immigrationType
    )
    // The forced, order-bin and retry flags and the originating error travel in PayData. The AFOP
    // callback raises an error with the given message and does not handle a redirect.
    model.pay(
        data = PaymentRootViewModel.PayData(
            choice = choice,
            paymentError = error,
            isForced = forced,
            isOrderBin = isOrderBin,
            retry = retry
        ),
        onPaid = onPaid,
        on3ds = on3ds,
        onAFOP = {
            error("Must not return AFOP redirect for card payment")
        })
}
