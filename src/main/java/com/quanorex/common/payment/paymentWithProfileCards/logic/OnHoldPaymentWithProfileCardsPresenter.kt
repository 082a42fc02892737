/*
 * Issues payment for an on-hold trip order paid with stored profile cards. submitPayment and the
 * 3DS follow-ups build or fetch the issue result through tripsManager. The outcome comes back
 * through the IssueOrderListener callbacks below. Those callbacks store the response in
 * suitableForPaymentState and send the view to confirmation, pending confirmation, home or an
 * error dialog. suitableForPaymentState is shared by every step and must already hold flowId,
 * paymentId, the selected discount and the issuing country before these calls run.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.IssueOrderListener
import com.quanorex.common.payment.common.net.request.BaseIssueOrderRequest
import com.quanorex.common.payment.common.net.request.IssueOrdersRequests
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.HttpClientError
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.VoucherPaymentMethod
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
 * Most constructor arguments are only forwarded to PaymentWithProfileCardsPresenter. userManager,
 * userStorageService and paymentMethodsManager are kept as public properties, and tripsManager and
 * issueOrderRequestBuilder as private ones, for the on-hold calls in this class.
 */
class OnHoldPaymentWithProfileCardsPresenter @Inject constructor(
    localizationUtils: LocalizationUtils,
    suitableForPaymentState: SuitableForPaymentState,
    suitableForPaymentManager: SuitableForPaymentManager,
    paymentWithProfileCardsValidator: PaymentWithProfileCardsValidator,
    paymentWithProfileCardsViewModelBuilder: PaymentWithProfileCardsViewModelBuilder,
    val userManager: UserManager,
    val userStorageService: UserStorageService,
    private val tripsManager: TripsManager,
    val paymentMethodsManager: PaymentMethodsManager,
    manager: IBAnalyticsManager,
    private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
    encodingUtils: EncodingUtils,
    dmpEventLogger: DMPEventLogger,
    currencyUtils: CurrencyUtils
) : PaymentWithProfileCardsPresenter(
    localizationUtils,
    suitableForPaymentState,
    suitableForPaymentManager,
    manager,
    paymentMethodsManager,
    paymentWithProfileCardsValidator,
    paymentWithProfileCardsViewModelBuilder,
    encodingUtils,
    dmpEventLogger,
    currencyUtils
), IssueOrderListener, ApplyVoucherListener {

    override fun submitPayment() {
        showLoading()
        // Inside apply, this is the built request, so the listener has to be named through the
        // outer presenter. The first attempt passes false, while the retry after the user accepts
        // in onPaymentNeedConfirmation passes true.
        issueOrderRequestBuilder.buildOnHoldIssue(presenterState, suitableForPaymentState).apply {
            tripsManager.issueOnHoldOrder(this, this@OnHoldPaymentWithProfileCardsPresenter, false)
        }
    }

    /**
     * Does nothing, not even show loading, when no discount is selected.
     */
    override fun removeDiscounts() {
        suitableForPaymentState.selectedDiscount?.let { selectedDiscount ->
            showLoading()
            if (selectedDiscount.isAvios()) {
                // The Avios selection is cleared before any network call, so it stays cleared even
                // if the zero-amount post fails.
                suitableForPaymentState.selectedDiscount = null
                if (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null) {
                    // Posts a zero Avios amount, then reloads payment methods with this presenter
                    // as listener. Both !! operators throw if paymentId or
                    // currentPaymentIssuingCountry is still null.
                    paymentMethodsManager.postSelectedAvios(suitableForPaymentState.flowId,
                        suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
                        AviosRequest(DiscountType.AVIOS.name, 0), {
                            paymentMethodsManager.getPaymentMethodsAndExtra(
                                suitableForPaymentState.flowId,
                                suitableForPaymentState.currentPaymentIssuingCountry!!,
                                this,
                                {
                                    hideLoading()
                                    view!!.showError(it)
                                },
                                userManager.isUserLogged()
                            )
                        }, {
                            // On a failed post the view is refreshed without the Avios selection,
                            // which was already cleared above.
                            view!!.showError(it)
                            updateView()
                            hideLoading()
                        })
                } else {
                    // No Avios payment method is on file, so clearing the local selection is
                    // enough.
                    updateView()
                    hideLoading()
                }
            } else if (selectedDiscount.isVoucher()) {
                // Unlike the Avios branch, selectedDiscount is not cleared here. The delete result
                // is reported to this presenter as listener.
                tripsManager.deleteVoucher(
                    suitableForPaymentState.flowId,
                    selectedDiscount.discountId!!,
                    presenterState.issuingCountry!!,
                    this
                )
            }
        }
    }

    /**
     * Fetches the issue result by flowId after 3DS. The result arrives through the same listener
     * callbacks as submitPayment.
     */
    override fun getIssueAfter3ds() {
        showLoading()
        tripsManager.getIssueOnHoldOrder(suitableForPaymentState.flowId, this)
    }

    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
        showLoading()
        // A null response only hides loading. A non-null one goes through the normal success path,
        // which hides loading a second time.
        tripsManager.getIssueOnHoldOrderIgnorable(suitableForPaymentState.flowId) {
            hideLoading()
            it?.let {
                onIssueOrderSuccess(it)
            }
        }
    }

    /**
     * Left empty, so attaching runs no extra step in this flow.
     */
    override fun canAttach() {
    }

    /**
     * The response is stored before navigation so the confirmation screen can read it from the
     * shared state.
     */
    override fun onIssueOrderSuccess(response: IssueOrderResponse) {
        suitableForPaymentState.issueOrderResponse = response
        if (suitableForPaymentState.selectedDiscount != null && suitableForPaymentState.selectedDiscount!!.isAvios()) {
            // When Avios were used, the stored user and its widget data are reloaded from the
            // server. Navigation below does not wait for this call.
            userManager.getUserCompleteInfo({
                userStorageService.storeUser(it)
                userStorageService.storeUserDataForWidget(it)
            }, {
                // Failing to refresh the stored user does not affect the payment flow
            })
        }
        hideLoading()
        view?.navigateToConfirmation()
    }

    override fun onIssueOrderEmpty() {
        // The flag lets the confirmation screen know that no issue result was obtained after 3DS.
        suitableForPaymentState.getIssueAfter3dsFailed = true
        view?.navigateToConfirmation()
    }

    override fun onPaymentOkButWithWarning(response: IssueOrderResponse) {
        suitableForPaymentState.issueOrderResponse = response
        hideLoading()
        view?.navigateToConfirmationPending()
    }

    override fun onPaymentKoNoMoreRetries(errorResponse: DefaultErrorResponse?) {
        // The nullable error is cast to HttpClientError?. Closing the dialog returns to home, so
        // no retry is offered.
        view?.showError(errorResponse as HttpClientError?) {
            view?.navigateToHome()
        }
    }

    override fun onPaymentNeedConfirmation(request: BaseIssueOrderRequest, errorResponse: String) {
        // Accept hides the error and resubmits the same request with the flag set to true. Cancel
        // only hides the error. The cast assumes the request was built as IssueOrdersRequests.
        view?.showError(null, errorResponse, {
            hideError()
            showLoading()
            tripsManager.issueOnHoldOrder(request as IssueOrdersRequests, this, true)
        }, {
            hideError()
        })
    }

    override fun onResidentVerificationKo(errorResponse: DefaultErrorResponse?) {
        view?.showError(errorResponse as HttpClientError?) {
            view?.navigateToHome()
        }
    }

    /**
     * Shows the error reason with two choices. Accept keeps the offered terms: it takes only the
     * new paymentId from the error's paymentOptions, drops the discount, records
     * addDumboPossible(false) and reissues through issueOnHoldOrderOfferBin. Change replaces the
     * whole payment methods response with paymentOptions and reapplies the order's existing
     * voucher through applyVoucherDumbo.
     */
    override fun onDumboError(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
        hideLoading()
        view?.showError(
            IberiaDialogViewModel(
                title = localizationUtils.get(
                    R.string.alert_title_attention
                ),
                description = paymentErrorResponseWithNewPaymentResponse.error.reason,
                submitBtnText = localizationUtils.get(
                    R.string.button_accept_alert_dumbo
                ),
                rejectBtnText = localizationUtils.get(
                    R.string.button_change_alert_dumbo
                ),
                submitBtnListener = { dialog ->
                    suitableForPaymentState.paymentMethodsResponse = suitableForPaymentState.paymentMethodsResponse!!.copy(
                        paymentId = paymentErrorResponseWithNewPaymentResponse.paymentOptions!!.paymentId
                    )
                    suitableForPaymentState.selectedDiscount = null
                    updateView()
                    dialog.dismiss()
                    showLoading()
                    iBAnalyticsManager.addDumboPossible(false)

                    tripsManager.issueOnHoldOrderOfferBin(
                        issueOrderRequestBuilder.buildOnHoldIssue(
                            presenterState,
                            suitableForPaymentState
                        ), this
                    )
                },
                rejectBtnListener = { dialog ->
                    suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
                    showLoading()
                    tripsManager.applyVoucherDumbo(
                        suitableForPaymentState.orderId,
                        (suitableForPaymentState as TripsState).retrieveOrderResponse!!.order.voucherDiscount!!.voucherId,
                        suitableForPaymentState.currentPaymentIssuingCountry!!,
                        {
                            // The error callback only hides loading; the success path reaches
                            // onApplyVoucherSuccess through this listener.
                            hideLoading()
                        },
                        this
                    )
                    dialog.dismiss()
                },
                false
            )
        )
    }

    override fun onPriceBreakdownClick() {
        view?.navigateToPriceBreakdown()
    }

    override fun onApplyVoucherSuccess(
        createOrderResponse: CreateOrderResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        // Both responses replace the shared state before the discount id is picked from the new
        // methods.
        this.suitableForPaymentState.createOrderResponse = createOrderResponse
        this.suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse
        // Prefers the id of the first available method when it is a voucher, otherwise the first
        // applied discount. For example, a VoucherPaymentMethod with id V1 gives
        // SelectedDiscount(VOUCHER, V1, remainingAmount), or 0.0 when the order has no
        // voucherDiscount. With no id, the previous selection is left as it is.
        val id =
            if (paymentMethodsResponse.firstAvailablePaymentMethod is VoucherPaymentMethod)
                (paymentMethodsResponse.firstAvailablePaymentMethod as VoucherPaymentMethod).id
            else
                paymentMethodsResponse.firstAppliedDiscount?.id
        id?.run {
            suitableForPaymentState.selectedDiscount = SelectedDiscount(
                DiscountType.VOUCHER,
                this,
                createOrderResponse.order.voucherDiscount?.remainingAmount ?: 0.0
            )
        }
        // The safe cast skips the analytics call when the state is not a BookingState.
        if (suitableForPaymentState.dumboVoucher) {
            (suitableForPaymentState as? BookingState)?.let { iBAnalyticsManager.addDumboVoucherParams(it) }
        }

        this.updateView()
        this.hideLoading()
    }

    /**
     * Rebuilds the on-hold issue request from the current state and asks for its details after
     * 3DS, reporting to this presenter.
     */
    override fun getIssueAfter3ds2() {
        showLoading()
        issueOrderRequestBuilder.buildOnHoldIssue(presenterState, suitableForPaymentState).apply {
            tripsManager.issueOnHoldOrderDetails(this, this@OnHoldPaymentWithProfileCardsPresenter)
        }
    }
}
