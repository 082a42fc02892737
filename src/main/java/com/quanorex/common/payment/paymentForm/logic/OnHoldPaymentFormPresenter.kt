/*
 * Runs the payment form for issuing an order that is on hold. It sends issue, voucher and discount
 * requests through tripsManager and paymentMethodsManager, and it passes itself as the listener,
 * so results come back into its own callbacks. Those callbacks write into the shared
 * suitableForPaymentState and presenterState. Each one then re-renders the form, retries the issue
 * after the user confirms in a dialog, or saves the card and navigates. The usual path is
 * submitPayment or one of the post-3DS fetches, followed by onIssueOrderSuccess,
 * onIssueOrderEmpty, on449, onDumboError or onPaymentNeedConfirmation.
 */
package com.quanorex.common.payment.paymentForm.logic

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.common.payment.common.logic.BasePaymentPresenterState
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.IssueOrderListener
import com.quanorex.common.payment.common.net.request.BaseIssueOrderRequest
import com.quanorex.common.payment.common.net.request.IssueOrdersRequests
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder
import com.quanorex.common.payment.paymentForm.ui.PaymentFormViewController
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.HttpClientError
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.services.ppm.responses.VoucherPaymentMethod
import com.quanorex.core.services.ppm.responses.entities.IberiaPayPaymentOrderItem
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager

import javax.inject.Inject

/**
 * Extends PaymentFormPresenter and also implements IssueOrderListener and ApplyVoucherListener.
 * Every tripsManager call below passes this presenter as the listener, so the overrides in this
 * class are where those network results are handled.
 */
class OnHoldPaymentFormPresenter
@Inject constructor(
    localizationUtils: LocalizationUtils,
    suitableForPaymentState: SuitableForPaymentState,
    suitableForPaymentManager: SuitableForPaymentManager,
    paymentFormViewModelBuilder: PaymentFormViewModelBuilder,
    checkoutPaypalRequestBuilder: CheckoutPaypalRequestBuilder,
    userManager: UserManager,
    private val tripsManager: TripsManager,
    saveCreditCardRequestBuilder: SaveCreditCardRequestBuilder,
    paymentFormValidator: PaymentFormValidator,
    val userStorageService: UserStorageService,
    private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
    currencyUtils: CurrencyUtils,
    val paymentMethodsManager: PaymentMethodsManager,
    encodingUtils: EncodingUtils,
    manager: IBAnalyticsManager,
    dmpEventLogger: DMPEventLogger,
) : PaymentFormPresenter(
    localizationUtils,
    suitableForPaymentState,
    suitableForPaymentManager,
    paymentFormViewModelBuilder,
    checkoutPaypalRequestBuilder,
    userManager,
    paymentMethodsManager,
    saveCreditCardRequestBuilder,
    paymentFormValidator,
    currencyUtils,
    manager,
    encodingUtils,
    dmpEventLogger,
),
    IssueOrderListener, ApplyVoucherListener {

    override fun submitPayment() {
        // Builds the request from presenterState, which must be a BasePaymentPresenterState or the
        // cast throws. It passes false where the retry in onPaymentNeedConfirmation passes
        // checkSkipContactWarnings = true.
        tripsManager.issueOnHoldOrder(
            issueOrderRequestBuilder.buildOnHoldIssue(
                presenterState as BasePaymentPresenterState,
                suitableForPaymentState,
            ),
            this,
            false,
        )
    }

    override fun getIssueAfter3ds() {
        showLoading()
        // Fetches the issue result for the current flowId after 3DS. The outcome arrives through
        // this presenter's listener overrides, not through a return value.
        tripsManager.getIssueOnHoldOrder(suitableForPaymentState.flowId, this)
    }

    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
        showLoading()
        // The lambda always hides loading. A null result leaves the form as it is, with no error
        // shown. A non-null result is handled exactly like a normal success.
        tripsManager.getIssueOnHoldOrderIgnorable(suitableForPaymentState.flowId) {
            hideLoading()
            if (it != null) onIssueOrderSuccess(it)
        }
    }

    // Called after a voucher is applied, including after applyVoucherDumbo from the dialogs below.
    // It replaces both stored responses before choosing which discount counts as selected.
    override fun onApplyVoucherSuccess(
        createOrderResponse: CreateOrderResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse,
    ) {
        suitableForPaymentState.createOrderResponse = createOrderResponse
        suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse
        // If the first available method is a VoucherPaymentMethod, its id is used. Otherwise the
        // id of the first applied discount is used, which may be null.
        val id = when (paymentMethodsResponse.getFirstAvailablePaymentMethod()) {
            is VoucherPaymentMethod -> (paymentMethodsResponse.getFirstAvailablePaymentMethod() as VoucherPaymentMethod).id
            else -> paymentMethodsResponse.getFirstAppliedDiscount()?.id
        }
        // When no id is found, selectedDiscount keeps its previous value. The amount falls back to
        // 0.0 when the order has no voucherDiscount; for example, an id of "V1" with no
        // voucherDiscount gives SelectedDiscount(VOUCHER, "V1", 0.0).
        id?.let {
            suitableForPaymentState.selectedDiscount = SelectedDiscount(
                DiscountType.VOUCHER, id, createOrderResponse.order.voucherDiscount?.remainingAmount ?: 0.0,
            )
        }
        // The params are only added when the state is a BookingState and dumboVoucher is true.
        if (suitableForPaymentState.dumboVoucher) {
            (suitableForPaymentState as? BookingState)?.let { IBAnalyticsManager.addDumboVoucherParams(it) }
        }
        // The form is re-rendered from the new state before the loading indicator is removed.
        updateView()
        hideLoading()
    }

    override fun onResidentVerificationKo(errorResponse: DefaultErrorResponse?) {
        // A null errorResponse passes through the cast as null. Closing the error always sends the
        // user home.
        view?.showError(errorResponse as HttpClientError?) {
            view?.navigateToHome()
        }
    }

    // Shows a two-choice dialog built from the error. Both choices change paymentMethodsResponse
    // before any new request is made, so the later request is built from the updated state.
    override fun onDumboError(
        paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse,
    ) {
        hideLoading()
        view?.showError(
            IberiaDialogViewModel(
                title = localizationUtils.get(R.string.alert_title_attention),
                message = paymentErrorResponseWithNewPaymentResponse.error.reason,
                acceptButton = localizationUtils.get(R.string.button_accept_alert_dumbo),
                cancelButton = localizationUtils.get(R.string.button_change_alert_dumbo),
                acceptAction = {
                    with(suitableForPaymentState) {
                        // Keeps the existing response and swaps in only the new paymentId. This
                        // throws if either the stored response or paymentOptions is null. Clearing
                        // selectedDiscount makes the re-issued request carry no discount.
                        paymentMethodsResponse = paymentMethodsResponse!!.copy(
                            paymentId = paymentErrorResponseWithNewPaymentResponse.paymentOptions!!.paymentId,
                        )
                        selectedDiscount = null
                    }
                    updateView()
                    it.dismiss()
                    showLoading()
                    IBAnalyticsManager.addDumboPossible(isPossible = false)
                    tripsManager.issueOnHoldOrderOfferBin(
                        issueOrderRequestBuilder.buildOnHoldIssue(
                            presenterState as BasePaymentPresenterState,
                            suitableForPaymentState,
                        ),
                        this,
                    )
                },
                cancelAction = {
                    suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
                    showLoading()
                    tripsManager.applyVoucherDumbo(
                        suitableForPaymentState.orderId,
                        (suitableForPaymentState as TripsState).retrieveOrderResponse!!.order.voucherDiscount!!.voucherId,
                        suitableForPaymentState.currentPaymentIssuingCountry!!,
                        { hideLoading() },
                        this,
                    )
                    it.dismiss()
                },
                false,
            ),
        )
    }

    // The response is stored before the card step so that later screens can read it. The user is
    // sent to the pending-confirmation screen instead of the normal confirmation screen.
    override fun onPaymentOkButWithWarning(response: IssueOrderResponse) {
        suitableForPaymentState.issueOrderResponse = response
        storeCardAndContinue {
            view?.navigateToConfirmationPending()
        }
    }

    override fun onPaymentKoNoMoreRetries(errorResponse: DefaultErrorResponse?) {
        // Same handling as onResidentVerificationKo: the error is shown and closing it sends the
        // user home.
        view?.showError(errorResponse as HttpClientError?) {
            view?.navigateToHome()
        }
    }

    // Asks the user to confirm a warning.
    override fun onPaymentNeedConfirmation(request: BaseIssueOrderRequest, errorResponse: String) {
        view?.showError(
            null,
            errorResponse,
            {
                hideError()
                showLoading()
                // Confirming re-sends the same request with contact warnings skipped; the request
                // must be an IssueOrdersRequests or the cast throws. Declining only closes the
                // dialog.
                tripsManager.issueOnHoldOrder(request as IssueOrdersRequests, this, checkSkipContactWarnings = true)
            },
            {
                hideError()
            },
        )
    }

    override fun onIssueOrderSuccess(response: IssueOrderResponse) {
        suitableForPaymentState.issueOrderResponse = response
        // Refresh the stored user data after paying with Avios
        if (suitableForPaymentState.selectedDiscount != null) {
            // The refresh runs in the background. Its failure is ignored through the empty lambda,
            // and navigation below does not wait for it.
            if (suitableForPaymentState.selectedDiscount!!.isAvios()) {
                userManager.getUserCompleteInfo({ userInfo ->
                    userStorageService.storeUser(userInfo)
                    userStorageService.storeUserDataForWidget(userInfo)
                }, {})
            }
        }
        val storedCardCallback = {
            view?.navigateToConfirmation()
        }
        // For this method, the response must contain a payment item whose type equals the enum
        // name and which is an IberiaPayPaymentOrderItem; otherwise the !! or the cast throws.
        // Missing card numbers are stored as empty strings.
        if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {
            val item =
                (response.paymentItems!!.find { it.type == PaymentMethodId.IBERIA_PAY.name }!! as IberiaPayPaymentOrderItem)
            presenterState.iberiaPayTokenizedCard = item.tokenizedCardNumber ?: ""
            presenterState.iberiaCardMask = item.maskedCardNumber ?: ""
        }
        // In every case the stored-card step runs before navigating to confirmation.
        storeCardAndContinue(storedCardCallback)
    }

    override fun getIssueAfter3ds2() {
        showLoading()
        // Rebuilds the issue request from the current state and asks for the order details. The
        // result again comes back through this presenter's listener methods.
        issueOrderRequestBuilder.buildOnHoldIssue(
            presenterState as BasePaymentPresenterState,
            suitableForPaymentState,
        ).let {
            tripsManager.issueOnHoldOrderDetails(
                it,
                this,
            )
        }
    }

    override fun onIssueOrderEmpty() {
        // Records that fetching the issue after 3DS failed. The flow still continues to the
        // confirmation screen, so later screens can tell this case apart through that flag.
        suitableForPaymentState.getIssueAfter3dsFailed = true
        val storedCardCallback = {
            view?.navigateToConfirmation()
        }
        storeCardAndContinue(storedCardCallback)
    }

    // Unlike onDumboError, both choices replace the whole paymentMethodsResponse with
    // paymentOptions, which may be null. Accepting re-issues through issueOnHoldOrder, not
    // issueOnHoldOrderOfferBin.
    override fun on449(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
        hideLoading()
        view?.showError(
            IberiaDialogViewModel(
                title = localizationUtils.get(R.string.alert_title_attention),
                message = paymentErrorResponseWithNewPaymentResponse.error.reason,
                acceptButton = localizationUtils.get(R.string.button_accept_alert_dumbo),
                cancelButton = localizationUtils.get(R.string.button_change_alert_dumbo),
                acceptAction = {
                    suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
                    suitableForPaymentState.selectedDiscount = null
                    it.dismiss()
                    showLoading()
                    tripsManager.issueOnHoldOrder(
                        issueOrderRequestBuilder.buildOnHoldIssue(
                            presenterState as BasePaymentPresenterState,
                            suitableForPaymentState,
                        ),
                        this,
                        false,
                    )
                },
                cancelAction = {
                    suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
                    hideLoading()
                    if ((suitableForPaymentState as TripsState).dumboVoucher) {
                        // Cancelling first hides loading and then shows it again only when a
                        // voucher is re-applied. This call needs suitableForPaymentState to be a
                        // TripsState whose retrieved order has a voucherDiscount, and it needs
                        // currentPaymentIssuingCountry to be set.
                        showLoading()
                        tripsManager.applyVoucherDumbo(
                            suitableForPaymentState.orderId,
                            (suitableForPaymentState as TripsState).retrieveOrderResponse!!.order.voucherDiscount!!.voucherId,
                            suitableForPaymentState.currentPaymentIssuingCountry!!,
                            { hideLoading() },
                            this,
                        )
                    }
                    it.dismiss()
                },
                false,
            ),
        )
    }

    // Does nothing, and shows no loading indicator, when no discount is selected.
    override fun removeDiscounts() {
        if (suitableForPaymentState.selectedDiscount != null) {
            showLoading()
            if (suitableForPaymentState.selectedDiscount!!.isAvios()) {
                // The Avios selection is cleared locally before the server call. A failed call
                // therefore still leaves no discount selected in the state.
                suitableForPaymentState.selectedDiscount = null
                if (suitableForPaymentState.paymentMethodsResponse?.getAviosPaymentMethod() != null) {
                    // Resets Avios by posting an amount of 0. When that succeeds, the payment
                    // methods are reloaded with this presenter as the listener.
                    paymentMethodsManager.postSelectedAvios(
                        suitableForPaymentState.flowId,
                        suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
                        AviosRequest(DiscountType.AVIOS.name, 0),
                        {
                            paymentMethodsManager.getPaymentMethodsAndExtra(
                                suitableForPaymentState.flowId,
                                suitableForPaymentState.currentPaymentIssuingCountry!!,
                                this,
                                {
                                    // A reload failure hides loading and shows the error without
                                    // re-rendering the form.
                                    hideLoading()
                                    (view as PaymentFormViewController).showError(it)
                                },
                                userManager.isUserLogged(),
                            )
                        },
                        {
                            (view as PaymentFormViewController).showError(it)
                            // A failed reset shows the error and re-renders from the
                            // already-cleared state.
                            updateView()
                            hideLoading()
                        },
                    )
                } else {
                    // With no Avios method in the response there is nothing to reset on the
                    // server, so the form is simply re-rendered.
                    updateView()
                    hideLoading()
                }
            } else if (suitableForPaymentState.selectedDiscount!!.isVoucher()) {
                // Deletes the voucher on the server by its discountId. This needs
                // presenterState.issuingCountry to be set, and the result returns through the
                // listener, which is where loading is expected to end.
                tripsManager.deleteVoucher(
                    flowId = suitableForPaymentState.flowId,
                    discountId = suitableForPaymentState.selectedDiscount!!.discountId!!,
                    countryCode = presenterState.issuingCountry!!,
                    listener = this,
                )
            }
        }
    }
}
