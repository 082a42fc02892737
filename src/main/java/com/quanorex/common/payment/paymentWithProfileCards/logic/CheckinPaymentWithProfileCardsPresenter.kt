/*
 * Runs the check-in form of the saved-card payment screen. It sends the pay-and-issue request,
 * reads the result, and then moves the user on to boarding passes, back to payment, or home.
 * submitPayment, getIssueAfter3ds and getIssueAfter3ds2 start their requests through the
 * ancillaries manager with this presenter as the listener, and the results come back through its
 * overridden callbacks. onPayAndIssueSuccess branches on the response code and on the issued and
 * failed items. The presenter shares suitableForAncillariesState and suitableForPaymentState with
 * other code and casts them to CheckinState, so both must hold that type. Most steps show loading
 * before a request and hide it in the callback that ends that request.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic

import com.quanorex.android.R
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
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
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.ass.requests.PayAndIssueRequest
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

/**
 * presenter class for the check-in payment with profile cards screen
 */
class CheckinPaymentWithProfileCardsPresenter @Inject constructor(localizationUtils: LocalizationUtils,
                                                                  suitableForPaymentManager: SuitableForPaymentManager,
                                                                  paymentWithProfileCardsValidator: PaymentWithProfileCardsValidator,
                                                                  paymentWithProfileCardsViewModelBuilder: PaymentWithProfileCardsViewModelBuilder,
                                                                  manager: IBAnalyticsManager,
                                                                  userManager: UserManager,
                                                                  val paymentMethodsManager: PaymentMethodsManager,
                                                                  private val suitableForAncillariesState: SuitableForAncillariesState,
                                                                  private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
                                                                  private val ancillariesManager: AncillariesManager,
                                                                  encodingUtils: EncodingUtils,
                                                                  dmpEventLogger: DMPEventLogger,
                                                                  currencyUtils: CurrencyUtils,
) : PaymentWithProfileCardsPresenter(localizationUtils,
        suitableForAncillariesState,
        suitableForPaymentManager,
        manager,
        paymentMethodsManager,
        paymentWithProfileCardsValidator,
        paymentWithProfileCardsViewModelBuilder,
        encodingUtils,
        dmpEventLogger,
        currencyUtils),
        PostPaymentListener,
        GetBoardingPassesListener {
    // Has no initializer and is assigned in the init block at the end of the class.
    // removeDiscounts reads it when reloading payment methods.
    val userManager: UserManager
    override fun afterReattach() {
        super.afterReattach()
        // With saved cards and nothing left pending, the user is sent back; with items still
        // pending, the view is refreshed. Without saved cards the screen is finished.
        if (hasAvailableProfileCards()) {
            // The !! requires the ancillaries summary to be loaded before reattach, or this line
            // throws.
            if (suitableForAncillariesState.ancillariesSummaryResponse!!.pendingPaymentItems.isEmpty()) {
                view!!.goBack()
            } else {
                updateView()
            }
        } else {
            finish()
        }
    }

    // Left empty, so this presenter adds no checks when attaching.
    override fun canAttach() {}

    /**
     * calls ancillariesManager and sets presenter to wait mode
     */
    override fun submitPayment() {
        // Loading stays visible until one of the listener callbacks hides it.
        showLoading()
        val request: PayAndIssueRequest?

        request = issueOrderRequestBuilder.buildPayAndIssue(presenterState,
                suitableForPaymentState)
        // The !! has no effect on a non-null constructor property. The result arrives in this
        // presenter's callbacks, such as onPayAndIssueSuccess or the post-payment error handlers.
        ancillariesManager!!.postPayAndIssue(suitableForPaymentState.flowId,
                request,
                this)
    }

    override fun onGetPaymentMethodsNothingToPay() {
        // nothing left to pay: reloads the ancillaries and shows an error if that fails
        ancillariesManager.getAncillaries(
                suitableForPaymentState.flowId,
                { },
                {
                    view?.showError()
                },
                this
        )
    }

    /**
     * calls payAndIssue to check the result
     */
    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
        showLoading()
        // Hides loading whatever the outcome. When data is null nothing else happens, so the user
        // stays on the screen.
        ancillariesManager.getPayAndIssueIgnorable(
                suitableForPaymentState.flowId
        ) { data: PayAndIssueResponse?, code: Int? ->
            hideLoading()
            data?.let {
                // The !! assumes a code is always delivered together with data.
                onPayAndIssueSuccess(
                        it,
                        code!!
                )
            }
        }
    }

    /**
     * wrap code to handle partial issueance
     * if it is partial if tries to get boarding passes and asks for manual assign seats if it fails
     * else it tells the error to the user
     * @param response
     * @param code response code
     */
    override fun onPayAndIssueSuccess(response: PayAndIssueResponse,
                                      code: Int) {
        (suitableForAncillariesState as CheckinState).payAndIssueResponse = response

        // Code 206 means issuance was only partial. The dialog lists the unpaid items, and once
        // the user accepts, boarding passes are fetched. For example, a response with one failed
        // SEAT shows the header plus the localized SEAT line, then calls getBoardingPasses.
        // onPayAndIssuePartialSuccess reads failedToPay with !!, so a 206 response must carry it.
        if (code == 206) {
            this.onPayAndIssuePartialSuccess(response) {
                showLoading()
                (suitableForPaymentManager as CheckinManager).getBoardingPasses(suitableForPaymentState.flowId,
                        this)
            }
        } else if (response.issuedItems.isNullOrEmpty()) {
            // Any other code with no issued items counts as a complete failure.
            hideLoading()
            view?.showError(R.string.alert_message_pay_error)
        } else {
            // Some items were issued and some failed. After the dialog, the summary is reloaded
            // and then the payment methods, so the remaining items can be paid. Boarding passes
            // are not requested on this path.
            if (!response.failedToPay.isNullOrEmpty()) {
                this.onPayAndIssuePartialSuccess(response) {
                    showLoading()
                    ancillariesManager.getAncillariesSummary(suitableForPaymentState.flowId,
                            { ancillariesSummaryResponse: AncillariesSummaryResponse ->
                                suitableForAncillariesState.ancillariesSummaryResponse =
                                        ancillariesSummaryResponse
                                // The payment methods come back through this presenter as
                                // listener. issuingCountry must be set, or the !! throws.
                                suitableForPaymentManager.getPaymentMethodsWithExtras(
                                        suitableForPaymentState.flowId,
                                        presenterState.issuingCountry!!,
                                        this,
                                        suitableForPaymentState.isUserLogged
                                )
                            },
                            { error: HttpClientError ->
                                (view!!).showError(error)
                            },
                            this)
                }
            } else {
                // Everything was issued and nothing failed, so the flow goes straight to boarding
                // passes without a dialog.
                showLoading()
                (suitableForPaymentManager as CheckinManager).getBoardingPasses(
                        suitableForPaymentState.flowId,
                        this
                )
            }
        }
    }

    /**
     * marks the issue after 3DS as failed and goes on to get the boarding passes
     */
    override fun onEmptyPayAndIssue() {
        // The flag goes into shared state, but the flow still goes on to fetch boarding passes as
        // after a successful issue.
        suitableForAncillariesState.getIssueAfter3dsFailed = true
        showLoading()
        (suitableForPaymentManager as CheckinManager).getBoardingPasses(suitableForPaymentState.flowId,
                this)
    }

    /**
     * Shows the items that could not be paid and runs the action when the user accepts the error.
     * Clears the baggage selection when no baggage failed.
     * @param response
     * @param action Action to continue
     */
    private fun onPayAndIssuePartialSuccess(response: PayAndIssueResponse, action: () -> Unit) {
        (suitableForAncillariesState as CheckinState).payAndIssueResponse = response

        // The message is a header line plus one line per failed item. INSURANCE, SEAT and BAGGAGE
        // use localized text; any other type is shown as its raw value. For example, failed types
        // SEAT and LOUNGE give the header, the localized SEAT text and "LOUNGE", each ending in a
        // newline.
        var errorMsg = localizationUtils.get(R.string.label_paymen_failed) + "\n"

        for (ai in response.failedToPay!!) {
            errorMsg += when (ai.type) {
                "INSURANCE" -> localizationUtils.get(R.string.INSURANCE) + "\n"
                "SEAT" -> localizationUtils.get(R.string.SEAT) + "\n"
                "BAGGAGE" -> localizationUtils.get(R.string.BAGGAGE) + "\n"
                else -> //others
                    ai.type + "\n"
            }
        }

        // True when at least one failed item is BAGGAGE. In that case the baggage selection is
        // kept; otherwise it is cleared.
        val baggageIssued = response.failedToPay!!.any {
            it.type == "BAGGAGE"
        }

        if (!baggageIssued) {
            (suitableForPaymentState as CheckinState).clearBaggageSelection()
        }

        // The action runs only after the user accepts the dialog. If the view is null, neither the
        // dialog nor the action runs.
        view?.showError(errorMsg) {
            hideError()
            action()
        }
    }

    override fun onPostPaymentIncoherence(defaultErrorResponse: DefaultErrorResponse) {
        // Incoherence is handled exactly like a critical error, including the reload after the
        // user accepts.
        onPostPaymentCriticalError(defaultErrorResponse)
    }

    override fun onPostPaymentFailedToUpdateStoredCard(profileCardUpdateError: CheckinError) {
        view?.showError()
    }

    /**
     * shows Session Expired
     */
    override fun onCheckinExpired() {
        // Only shows the expiry message here; no navigation or state change follows.
        view?.showSessionExpiredError()
    }

    /**
     * stores boarding passes response and navigates to view
     */
    override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
        hideLoading()
        // The response is stored in shared state before navigation happens.
        suitableForAncillariesState.boardingPassesMethodsResponse = boardingCardMethods
        view?.navigateToBoardingPasses()
    }

    override fun getIssueAfter3ds() {
        showLoading()
        // The same listener callbacks as submitPayment handle the result, mainly
        // onPayAndIssueSuccess.
        ancillariesManager.getPayAndIssue(suitableForPaymentState.flowId,
                this)
    }

    override fun onGetBoardingPassesFailure(error: DefaultErrorResponse?) {
        hideLoading()
        // This one error code gets a combined message: failing to get boarding passes plus a
        // notice to assign seats. Dismissing it goes home. Other errors, and a null error, fall
        // through to the generic display.
        if (error?.getFirstErrorCode() == "PAC_BPM_9014") {
            view?.showError(
                    localizationUtils.get(R.string.label_error_obtaining_boarding_passes) + "\n\n" + localizationUtils.get(
                            R.string.alert_message_need_assign_seats))
            { dialog ->
                dialog.dismiss()
                view?.navigateToHome()
            }
        } else {
            view?.showError(error)
        }
    }

    /**
     * navigates to boarding passes view
     */
    override fun onPostPaymentNothingToPay(defaultErrorResponse: DefaultErrorResponse) {
        // The error is ignored, and having nothing to pay is treated as finished, so the user goes
        // straight to boarding passes.
        hideLoading()
        view?.navigateToBoardingPasses()
    }

    /**
     * shows error and reloads the ancillaries summary and payment methods when accepted
     */
    override fun onPostPaymentCriticalError(defaultErrorResponse: DefaultErrorResponse) {
        // After the user accepts, the summary and then the payment methods are reloaded. A failed
        // summary reload hides the loading and shows the error.
        view?.showError(defaultErrorResponse.errorMessage) {
            hideError()
            showLoading()
            ancillariesManager.getAncillariesSummary(suitableForPaymentState.flowId,
                    {
                        suitableForAncillariesState.ancillariesSummaryResponse = it
                        // Uses presenterState.issuingCountry, which must be non-null. On success,
                        // loading is left to the payment-methods listener callback.
                        suitableForPaymentManager.getPaymentMethodsWithExtras(
                                suitableForPaymentState.flowId,
                                presenterState.issuingCountry!!,
                                this,
                                suitableForPaymentState.isUserLogged
                        )
                    },
                    { error: HttpClientError ->
                        hideLoading()
                        view?.showError(error)
                    },
                    this
            )
        }
    }

    // Does nothing when no discount is selected. Avios and voucher discounts are each removed on
    // the server and the view is then refreshed.
    override fun removeDiscounts() {
        val discount = suitableForPaymentState.selectedDiscount
        if (discount != null) {
            showLoading()
            if (discount.isAvios()) {
                // The local selection is cleared before the server call, so it stays cleared even
                // if that call fails.
                suitableForPaymentState.selectedDiscount = null
                val paymentMethods = suitableForPaymentState.paymentMethodsResponse
                val aviosPaymentMethod = paymentMethods?.aviosPaymentMethod

                if (aviosPaymentMethod != null) {
                    // Removes Avios by posting an Avios amount of 0 for the current payment.
                    // paymentId is read with !!, so it must be present.
                    paymentMethodsManager.postSelectedAvios(
                            suitableForPaymentState.flowId,
                            suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
                            AviosRequest(DiscountType.AVIOS.name, 0),
                            {
                                // Reloads methods and extras with currentPaymentIssuingCountry and
                                // the login state from userManager. Success goes through this
                                // listener; failure hides loading and shows the error.
                                paymentMethodsManager.getPaymentMethodsAndExtra(
                                        suitableForPaymentState.flowId,
                                        suitableForPaymentState.currentPaymentIssuingCountry!!,
                                        this,
                                        { e: HttpClientError ->
                                            hideLoading()
                                            (view!!).showError(e)
                                        },
                                        userManager.isUserLogged()
                                )

                            },
                            {
                                (view!!).showError(it)
                                // If the Avios update fails, the view is still refreshed with the
                                // discount already cleared locally.
                                updateView()
                                hideLoading()
                            }
                    )
                } else {
                    // With no Avios payment method in the stored response, no server call is made
                    // and only the view is refreshed.
                    updateView()
                    hideLoading()
                }
            } else if (discount.isVoucher()) {
                // The voucher call returns both the new summary and the new payment methods. Both
                // are stored before the view is refreshed.
                ancillariesManager.deleteVoucher(suitableForPaymentState.flowId,
                        discount.discountId!!,
                        presenterState.issuingCountry!!,
                        { ancillariesSummaryResponse: AncillariesSummaryResponse, paymentMethodsResponse: GetPaymentMethodsResponse ->
                            hideLoading()
                            suitableForAncillariesState.ancillariesSummaryResponse =
                                    ancillariesSummaryResponse
                            suitableForAncillariesState.paymentMethodsResponse =
                                    paymentMethodsResponse
                            updateView()
                        },
                        {
                            hideLoading()
                            (view!!).showError(it)
                        }
                )
            }
        }
    }

    override fun onPriceBreakdownClick() {
        // The check-in flow is recorded in shared state before navigating to the breakdown.
        suitableForPaymentState.priceBreakdownFlow = PriceBreakdownFlow.CHECKIN
        view?.navigateToPriceBreakdown()
    }

    override fun getIssueAfter3ds2() {
        showLoading()
        // Builds the same request as submitPayment but sends it to the details endpoint. It uses
        // the flow id from suitableForAncillariesState.
        val request = issueOrderRequestBuilder.buildPayAndIssue(presenterState,
                suitableForPaymentState)
        ancillariesManager.postPayAndIssueDetails(suitableForAncillariesState.flowId,
            request,
            this)
    }

    init {
        // Runs after the primary constructor, which gives the userManager property its only value.
        this.userManager = userManager
    }
}
