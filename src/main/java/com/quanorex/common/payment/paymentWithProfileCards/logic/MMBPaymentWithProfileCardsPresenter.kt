/*
 * Pays the pending ancillary items of a booking with a stored profile card, then sends the user to
 * confirmation, boarding passes or an error. submitPayment builds a pay-and-issue request and
 * posts it through AncillariesManager, with this presenter as the listener. The pay-and-issue,
 * payment and boarding-pass results come back to the callbacks below. Each result is written into
 * the shared SuitableForAncillariesState before the view navigates. When items fail to pay or a
 * critical error occurs, dismissing the message reloads the summary and then the payment methods
 * so the remaining items can be paid.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic

import com.quanorex.android.R
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.PostPaymentListener
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse
import com.quanorex.checkin.responses.models.CheckinError
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse
import com.quanorex.core.services.ass.requests.PayAndIssueRequest
import com.quanorex.core.services.ass.responses.FailedToPayItem
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager

import javax.inject.Inject

/**
 * Most dependencies go straight to the base presenter. Only those used here are kept as
 * properties, and issueOrderRequestBuilder and suitableForAncillariesState stay private.
 */
class MMBPaymentWithProfileCardsPresenter @Inject constructor(
    localizationUtils: LocalizationUtils,
    private val suitableForAncillariesState: SuitableForAncillariesState,
    suitableForPaymentManager: SuitableForPaymentManager,
    paymentWithProfileCardsValidator: PaymentWithProfileCardsValidator,
    paymentWithProfileCardsViewModelBuilder: PaymentWithProfileCardsViewModelBuilder,
    val paymentMethodsManager: PaymentMethodsManager,
    analyticsManager: IBAnalyticsManager,
    encodingUtils: EncodingUtils,
    private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
    val ancillariesManager: AncillariesManager,
    val tripsManager: TripsManager,
    dmpEventLogger: DMPEventLogger,
    utils: CurrencyUtils
) : PaymentWithProfileCardsPresenter(
    localizationUtils,
    suitableForAncillariesState,
    suitableForPaymentManager,
    analyticsManager,
    paymentMethodsManager,
    paymentWithProfileCardsValidator,
    paymentWithProfileCardsViewModelBuilder,
    encodingUtils,
    dmpEventLogger,
    utils
), PostPaymentListener, GetBoardingPassesListener {
    /**
     * If profile cards exist, an empty pendingPaymentItems list sends the view back and a
     * non-empty one refreshes it. This expects the shared state to already hold a summary, because
     * the code uses !!. Without cards, the user is sent to the payment form and this presenter is
     * finished.
     */
    override fun afterReattach() {
        super.afterReattach()
        if (hasAvailableProfileCards()) {
            val ancillariesSummary: AncillariesSummaryResponse =
                suitableForAncillariesState.ancillariesSummaryResponse!!
            if (ancillariesSummary.pendingPaymentItems.isEmpty()) view!!.goBack() else updateView()
        } else {
            view?.navigateToPaymentForm()
            finish()
        }
    }

    /**
     * Left empty, so this flow adds no check before attaching.
     */
    override fun canAttach() {}

    /**
     * Loading stays visible here. It is hidden by whichever listener callback handles the result.
     */
    override fun submitPayment() {
        showLoading()
        val payAndIssueRequest: PayAndIssueRequest = issueOrderRequestBuilder.buildPayAndIssue(
            presenterState,
            suitableForPaymentState
        )
        ancillariesManager.postPayAndIssue(
            suitableForPaymentState.flowId,
            payAndIssueRequest,
            this
        )
    }

    /**
     * The ancillaries are reloaded, and both callbacks only hide the loading indicator.
     */
    override fun onGetPaymentMethodsNothingToPay() {
        ancillariesManager.getAncillaries(
            suitableForPaymentState.flowId,
            { hideLoading() },
            { hideLoading() },
            this
        )
    }

    /**
     * A 449 payment error is ignored in this flow.
     */
    override fun on449(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {}
    /**
     * The response is stored in shared state before branching. The branches are checked in order.
     * For example, issuedItems [seat] with failedToPay [BAGGAGE] is not 206, has issued items and
     * has failures, so it reaches the last branch.
     */
    override fun onPayAndIssueSuccess(payAndIssueResponse: PayAndIssueResponse, code: Int) {
        (suitableForAncillariesState as TripsState).payAndIssueResponse = payAndIssueResponse
        // 206: only part of the order could be paid and issued
        if (code == 206) {
            onPayAndIssuePartialSuccess(payAndIssueResponse) { view?.navigateToConfirmation() }
        } else if (payAndIssueResponse.issuedItems.isNullOrEmpty()) {
            // Nothing was issued, so the generic payment error is shown.
            hideLoading()
            view?.showError(R.string.alert_message_pay_error)
        } else if (payAndIssueResponse.failedToPay.isNullOrEmpty()) {
            hideLoading()
            view?.navigateToConfirmation()
        } else {
            // After the user dismisses the list of failed items, the summary and then the payment
            // methods are reloaded so the unpaid items can be retried.
            onPayAndIssuePartialSuccess(payAndIssueResponse) {
                showLoading()
                ancillariesManager.getAncillariesSummary(
                    suitableForPaymentState.flowId,
                    { ancillariesSummaryResponse ->
                        suitableForAncillariesState.ancillariesSummaryResponse = ancillariesSummaryResponse
                        // The payment methods result is delivered to this presenter's listener
                        // callbacks.
                        suitableForPaymentManager.getPaymentMethodsWithExtras(
                            suitableForPaymentState.flowId,
                            presenterState.issuingCountry!!,
                            this@MMBPaymentWithProfileCardsPresenter,
                            suitableForPaymentState.isUserLogged
                        )
                    },
                    { httpClientErrorResponse -> view!!.showError(httpClientErrorResponse) },
                    this@MMBPaymentWithProfileCardsPresenter
                )
            }
        }
    }

    /**
     * This sets getIssueAfter3dsFailed in the shared state and still navigates to confirmation.
     */
    override fun onEmptyPayAndIssue() {
        suitableForAncillariesState.getIssueAfter3dsFailed = true
        view?.navigateToConfirmation()
    }

    /**
     * This requires failedToPay to be non-null. Each known type maps to its localized label and
     * any other type is shown as is, each followed by a newline. For example, [SEAT, PET] becomes
     * the failed label, a newline, the seat label, a newline, then "PET" and a newline. The action
     * runs only when the dialog is dismissed, after hideError.
     */
    private fun onPayAndIssuePartialSuccess(
        payAndIssueResponse: PayAndIssueResponse,
        action: () -> Unit
    ) {
        (suitableForAncillariesState as TripsState).payAndIssueResponse = payAndIssueResponse
        val failedToPayItems: Collection<FailedToPayItem> = payAndIssueResponse.failedToPay!!
        val failedToPayItemsType = failedToPayItems.map { item ->
            when (item.type) {
                "BAGGAGE" -> localizationUtils.get(R.string.BAGGAGE) + "\n"
                "SEAT" -> localizationUtils.get(R.string.SEAT) + "\n"
                "INSURANCE" -> localizationUtils.get(R.string.INSURANCE) + "\n"
                else -> item.type + "\n"
            }
        }
        view?.showError(
            localizationUtils.get(R.string.label_paymen_failed) + "\n" + failedToPayItemsType.joinToString(""),
            { hideError();action() })
    }

    /**
     * Incoherence errors take the same path as critical errors, including the reload offered on
     * dismissal.
     */
    override fun onPostPaymentIncoherence(defaultErrorResponse: DefaultErrorResponse) {
        onPostPaymentCriticalError(defaultErrorResponse)
    }

    override fun onCheckinExpired() {
        view?.showSessionExpiredError()
    }

    /**
     * The boarding passes response is saved before navigating, so the next screen can read it from
     * shared state.
     */
    override fun onGetBoardingPassesSuccess(boardingPassesResponse: GetBoardingPassesMethodsResponse) {
        hideLoading()
        suitableForAncillariesState.boardingPassesMethodsResponse = boardingPassesResponse
        view?.navigateToBoardingPasses()
    }

    /**
     * This fetches the stored pay-and-issue result for the flow, and the result arrives in the
     * same listener callbacks as submitPayment.
     */
    override fun getIssueAfter3ds() {
        showLoading()
        ancillariesManager.getPayAndIssue(suitableForPaymentState.flowId, this)
    }

    /**
     * Only that specific error code gets the combined message, and dismissing it goes home. A null
     * error or any other code is passed to the view's generic showError.
     */
    override fun onGetBoardingPassesFailure(error: DefaultErrorResponse?) {
        if (error?.getFirstErrorCode() == "PAC_BPM_9014") {
            view?.showError(
                localizationUtils.get(R.string.label_error_obtaining_boarding_passes) + "\n\n" + localizationUtils.get(R.string.alert_message_need_assign_seats),
                { dialog ->
                    dialog.dismiss()
                    view?.navigateToHome()
                }
            )
        } else {
            view?.showError(error)
        }
    }

    /**
     * Loading is hidden before the error is shown.
     */
    override fun onPostPaymentNothingToPay(defaultErrorResponse: DefaultErrorResponse) {
        hideLoading()
        view?.showError(defaultErrorResponse)
    }

    /**
     * A failure to update the stored card is ignored.
     */
    override fun onPostPaymentFailedToUpdateStoredCard(profileCardUpdateError: CheckinError) {}
    /**
     * Incoherence errors also end up here. Dismissing the message reloads the summary and payment
     * methods so the user can retry. A failed summary call hides loading and shows the error.
     */
    override fun onPostPaymentCriticalError(defaultErrorResponse: DefaultErrorResponse) {
        view?.showError(defaultErrorResponse.getErrorMessage(), { dialog: IberiaDialog? ->
            hideError()
            showLoading()
            ancillariesManager.getAncillariesSummary(
                suitableForPaymentState.flowId,
                { ancillariesSummaryResponse ->
                    suitableForAncillariesState.ancillariesSummaryResponse = (
                        ancillariesSummaryResponse
                    )
                    suitableForPaymentManager.getPaymentMethodsWithExtras(
                        suitableForPaymentState.flowId,
                        presenterState.issuingCountry!!,
                        this@MMBPaymentWithProfileCardsPresenter,
                        suitableForPaymentState.isUserLogged
                    )
                },
                { httpClientErrorResponse -> hideLoading(); view?.showError(httpClientErrorResponse) },
                this
            )
        })
    }

    /**
     * When no discount is selected, nothing happens. The first branch clears the selection locally
     * before calling the server.
     */
    override fun removeDiscounts() {
        val selectedDiscount: SelectedDiscount? = suitableForPaymentState.selectedDiscount
        if (selectedDiscount != null) {
            showLoading()
            if (selectedDiscount.isAvios()) {
                suitableForPaymentState.selectedDiscount = null
                // The server is told to apply an amount of 0 only when the payment methods offer
                // that discount. Otherwise only the view is refreshed. Success and failure both
                // refresh the view and hide loading.
                if (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null) {
                    paymentMethodsManager.postSelectedAvios(
                        suitableForPaymentState.flowId,
                        suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
                        AviosRequest(DiscountType.AVIOS.name, 0),
                        { updateView();hideLoading() },
                        { view!!.showError(it);updateView();hideLoading() }
                    )
                } else {
                    updateView()
                    hideLoading()
                }
            } else if (selectedDiscount.isVoucher()) {
                // Deleting a voucher returns both the summary and the payment methods, and both
                // are stored before the view refreshes.
                ancillariesManager.deleteVoucher(
                    suitableForPaymentState.flowId,
                    selectedDiscount.discountId!!,
                    presenterState.issuingCountry!!,
                    { ancillariesSummaryResponse, paymentMethodsResponse ->

                        suitableForAncillariesState.ancillariesSummaryResponse = (
                            ancillariesSummaryResponse
                        )
                        suitableForAncillariesState.paymentMethodsResponse = (
                            paymentMethodsResponse
                        )
                        hideLoading()
                        updateView()
                    },
                    { httpClientErrorResponse ->

                        hideLoading();
                        view!!.showError(httpClientErrorResponse)
                    }
                )
            }
        }
    }

    /**
     * The MMB breakdown flow is recorded so the price breakdown screen knows which flow opened it.
     */
    override fun onPriceBreakdownClick() {
        suitableForPaymentState.priceBreakdownFlow = PriceBreakdownFlow.MMB
        view?.navigateToPriceBreakdown()
    }

    /**
     * This builds the same request as submitPayment but posts it to the details call. It reads
     * flowId from suitableForAncillariesState rather than suitableForPaymentState.
     */
    override fun getIssueAfter3ds2() {
        showLoading()
        val payAndIssueRequest2: PayAndIssueRequest = issueOrderRequestBuilder.buildPayAndIssue(
            presenterState,
            suitableForPaymentState
        )
        ancillariesManager.postPayAndIssueDetails(
            suitableForAncillariesState.flowId,
            payAndIssueRequest2,
            this
        )
    }

    /**
     * A null response only hides loading. A non-null one goes through onPayAndIssueSuccess with
     * its code, which must then be non-null, so it follows the same branching as a normal payment.
     */
    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
        showLoading()
        ancillariesManager.getPayAndIssueIgnorable(
            suitableForPaymentState.flowId,
            { response, integer ->
                hideLoading()
                if (response != null) {
                    onPayAndIssueSuccess(response, integer!!)
                }
            }
        )
    }
}
