/*
 * Runs the payment form for ancillary purchases on top of the shared PaymentFormPresenter, and
 * also listens for post-payment and new-card results itself. A submitted payment either looks up
 * IBERIA_PAY vault details first or posts a pay-and-issue request straight away; results come back
 * through onPayAndIssueSuccess. If every item is paid, the saved card is stored and the view moves
 * to confirmation. If some items fail, a dialog lists them, and dismissing it refreshes the
 * summary and the payment methods. The shared state is cast to TripsState and CheckinState, so at
 * runtime it must be those concrete types or the casts throw ClassCastException.
 */
package com.quanorex.common.payment.paymentForm.logic

import com.quanorex.android.R
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.listeners.PostPaymentListener
import com.quanorex.checkin.responses.models.CheckinError
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.NewIberiaPayCardListener
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCardDetailResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager

import javax.inject.Inject

/**
 * Most dependencies are only forwarded to the base presenter; ancillariesManager and
 * issueOrderRequestBuilder are kept here for the pay-and-issue and voucher calls.
 */
class MMBPaymentFormPresenter @Inject constructor(
    localizationUtils: LocalizationUtils,
    val suitableForAncillariesState: SuitableForAncillariesState,
    suitableForPaymentManager: SuitableForPaymentManager,
    paymentFormViewModelBuilder: PaymentFormViewModelBuilder,
    checkoutPaypalRequestBuilder: CheckoutPaypalRequestBuilder,
    userManager: UserManager,
    saveCreditCardRequestBuilder: SaveCreditCardRequestBuilder,
    paymentFormValidator: PaymentFormValidator,
    val paymentMethodsManager: PaymentMethodsManager,
    val tripsManager: TripsManager,
    manager: IBAnalyticsManager,
    dmpEventLogger: DMPEventLogger,
    internal val ancillariesManager: AncillariesManager,
    private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
    currencyUtils: CurrencyUtils,
    encodingUtils: EncodingUtils
) : PaymentFormPresenter(
    localizationUtils,
    suitableForAncillariesState,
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
    dmpEventLogger
),
    PostPaymentListener, NewIberiaPayCardListener {

    override fun afterReattach() {
        super.afterReattach()

        // The summary response must already be loaded when the view reattaches, or the !! throws;
        // with no pending payment items left, the screen is closed instead of redrawn.
        if (suitableForAncillariesState.ancillariesSummaryResponse!!.pendingPaymentItems.isEmpty()) {
            view!!.goBack()
        } else {
            updateView()
        }
    }

    override fun submitPayment() {
        // IBERIA_PAY needs the vault and token stored in presenterState and passes this presenter
        // as the listener; every other method builds the pay-and-issue body from presenterState
        // plus suitableForPaymentState.
        if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {

            paymentMethodsManager.iberiaPayVaultGetInfo(
                presenterState.iberiaPayVault,
                presenterState.iberiaPayToken, this
            )

        } else {
            ancillariesManager.postPayAndIssue(
                suitableForAncillariesState.flowId,
                issueOrderRequestBuilder.buildPayAndIssue(presenterState, suitableForPaymentState),
                this
            )
        }
    }

    override fun onGetPaymentMethodsNothingToPay() {
        // Reloads the ancillaries and then their summary, finishing the screen whether the summary
        // call succeeds or fails; only a failure to reload the ancillaries keeps the screen open
        // with an error.
        showLoading()
        ancillariesManager.getAncillaries(suitableForPaymentState.flowId, {
            ancillariesManager.getAncillariesSummary(suitableForAncillariesState.flowId, {
                hideLoading()
                finish()
            }, {
                hideLoading()
                finish()
            }, this)
        }, {
            hideLoading()
            view!!.showError(it)
        }, this)
    }

    /**
     * The response is saved into TripsState before branching. For example, failedToPay = [SEAT]
     * takes the partial path, while a null or empty list goes to confirmation once the card is
     * stored.
     */
    override fun onPayAndIssueSuccess(response: PayAndIssueResponse, code: Int) {
        (suitableForAncillariesState as TripsState).payAndIssueResponse = response

        when {
            response.failedToPay.isNullOrEmpty().not() -> {
                storeCardAndContinue {
                    onPayAndIssuePartialSuccess(response) {
                        showLoading()
                        // Runs only after the failure dialog is dismissed; payment methods are
                        // requested in both the success and failure branches, using an empty
                        // issuing country when none is set.
                        ancillariesManager.getAncillariesSummary(suitableForAncillariesState.flowId, {
                            suitableForPaymentManager.getPaymentMethodsWithExtras(
                                suitableForAncillariesState.flowId,
                                suitableForAncillariesState.currentPaymentIssuingCountry ?: "",
                                this,
                                suitableForAncillariesState.isUserLogged)

                        },{
                            suitableForPaymentManager.getPaymentMethodsWithExtras(
                                suitableForAncillariesState.flowId,
                                suitableForAncillariesState.currentPaymentIssuingCountry ?: "",
                                this,
                                suitableForAncillariesState.isUserLogged)
                        },this)
                    }
                }
            }

            else -> storeCardAndContinue {
                view!!.navigateToConfirmation()
            }
        }
    }

    override fun onEmptyPayAndIssue() {
        // The flag is set before navigating; because of view?., navigation is silently skipped if
        // no view is attached.
        suitableForAncillariesState.getIssueAfter3dsFailed = true
        view?.navigateToConfirmation()
    }

    override fun onDiscountDeleteClick() {
        // Nothing happens when no discount is selected, or when the selected one is neither Avios
        // nor a voucher.
        if (suitableForPaymentState.selectedDiscount != null) {
            if (suitableForPaymentState.selectedDiscount!!.isAvios()) {
                // The Avios selection is cleared locally before any server call, so it stays
                // cleared even if the call below fails.
                suitableForPaymentState.selectedDiscount = null
                if (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null) {
                    // Posting an Avios amount of 0 removes the discount on the server, after which
                    // the payment methods are fetched again; this needs flowId, paymentId and
                    // issuing country to be non-null.
                    paymentMethodsManager.postSelectedAvios(
                        suitableForPaymentState.flowId!!,
                        suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
                        AviosRequest(DiscountType.AVIOS.name, 0),
                        {
                            paymentMethodsManager.getPaymentMethodsAndExtra(
                                suitableForPaymentState.flowId!!,
                                suitableForPaymentState.currentPaymentIssuingCountry!!,
                                this,
                                {
                                    hideLoading()
                                    view!!.showError(it)
                                },
                                userManager.isUserLogged()
                            )
                        },
                        {
                            view!!.showError(it)
                            updateView()
                            hideLoading()
                        })
                } else {
                    updateView()
                    hideLoading()
                }
            } else if (suitableForPaymentState.selectedDiscount!!.isVoucher()) {
                // deleteVoucher returns both the new ancillaries summary and the new payment
                // methods, and both replace the stored responses before the view is redrawn.
                ancillariesManager.deleteVoucher(
                    suitableForPaymentState.flowId!!, suitableForPaymentState.selectedDiscount!!.discountId!!,
                    presenterState.issuingCountry!!,
                    { ancillarySummaryResponse, paymentMethodResponse ->
                        hideLoading()
                        suitableForAncillariesState.ancillariesSummaryResponse = ancillarySummaryResponse
                        suitableForAncillariesState.paymentMethodsResponse = paymentMethodResponse
                        updateView()
                    },
                    {
                        hideLoading()
                        view!!.showError(it)
                    })
            }
        }
    }

    override fun onCreateNewCardOnVaultSuccess(response: IberiaPayCardDetailResponse) {
        // The card mask and tokenized card are stored in presenterState before that same state is
        // handed to buildPayAndIssue.
        presenterState.iberiaCardMask = response.maskedCreditCard
        presenterState.iberiaPayTokenizedCard = response.tokenizedCreditCard
        ancillariesManager.postPayAndIssue(suitableForPaymentState.flowId!!,
            issueOrderRequestBuilder.buildPayAndIssue(presenterState, suitableForPaymentState), this)
    }

    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
        showLoading()
        // A null response is ignored after loading is hidden, leaving the screen as it was; a
        // response that arrives with a null code throws at responseCode!!.
        ancillariesManager. getPayAndIssueIgnorable(suitableForPaymentState.flowId!!, { payAndIssueResponse, responseCode ->
            hideLoading()
            payAndIssueResponse?.let { onPayAndIssueSuccess(it, responseCode!!) }
        })
    }

    override fun getIssueAfter3ds() {
        showLoading()
        // This fetches the existing pay-and-issue result for the flow, whereas getIssueAfter3ds2
        // posts the details again, rebuilt from the current state.
        ancillariesManager.getPayAndIssue(suitableForPaymentState.flowId!!, this)
    }

    override fun getIssueAfter3ds2() {
        showLoading()
        ancillariesManager.postPayAndIssueDetails(suitableForAncillariesState.flowId,
            issueOrderRequestBuilder.buildPayAndIssue(presenterState, suitableForPaymentState), this)
    }

    private fun onPayAndIssuePartialSuccess(response: PayAndIssueResponse, action: () -> Unit) {
        (suitableForAncillariesState as TripsState).payAndIssueResponse = response

        // one line per item that failed to pay
        val paymentFailed = response.failedToPay!!.map {
            // Known types map to localized labels and any other type is shown raw. For example,
            // [SEAT, BAGGAGE, MEAL] gives the seat label, the baggage label and "MEAL", each
            // followed by a newline.
            when (it.type) {
                "INSURANCE" -> {
                    localizationUtils.get(R.string.INSURANCE) + "\n"
                }
                "SEAT" -> {
                    localizationUtils.get(R.string.SEAT) + "\n"
                }
                "BAGGAGE" -> localizationUtils.get(R.string.BAGGAGE) + "\n"
                else -> it.type + "\n"
            }
        }.toMutableList()

        // Removes every newline from the last entry so the message does not end with a line break;
        // this relies on the caller having checked that the list is not empty, since index -1
        // would throw.
        paymentFailed[paymentFailed.size - 1] = paymentFailed[paymentFailed.size - 1].replace("\n", "")
        // Baggage selections are cleared only when none of the failed items is BAGGAGE; if baggage
        // failed to pay, its selection is kept.
        var shouldCleanBaggages = true
        response.failedToPay!!.forEach { ancillaryPayment ->
            if (ancillaryPayment.type == "BAGGAGE") {
                shouldCleanBaggages = false
            }
        }
        // no baggage failed to pay: clear the baggage selection
        if(shouldCleanBaggages){
            (suitableForPaymentState as CheckinState).clearBaggageSelection()
        }

        // The message is the failure label followed by the joined item lines; action runs only
        // when the dialog is dismissed, so with no view attached it never runs.
        view?.showError(
            localizationUtils.get(R.string.label_paymen_failed) + "\n" + paymentFailed.joinToString("")
        ) {
            hideError()
            action()
        }
    }

    override fun onPostPaymentNothingToPay(defaultErrorResponse: DefaultErrorResponse) {
        // A nothing-to-pay response only hides the loading indicator; the screen stays as it is.
        hideLoading()
    }

    override fun onPostPaymentCriticalError(defaultErrorResponse: DefaultErrorResponse) {
        TODO("Not yet implemented")
    }

    override fun onPostPaymentIncoherence(defaultErrorResponse: DefaultErrorResponse) {
        TODO("Not yet implemented")
    }

    override fun onPostPaymentFailedToUpdateStoredCard(profileCardUpdateError: CheckinError) {
        TODO("Not yet implemented")
    }

    override fun onCheckinExpired() {
        // An expired check-in also only hides the loading indicator here.
        hideLoading()
    }

    override fun onPriceBreakdownClick() {
        // The flow is set on the shared payment state before navigating, so the price breakdown
        // screen can read it.
        suitableForPaymentState.priceBreakdownFlow = PriceBreakdownFlow.MMB
        view?.navigateToPriceBreakdown()
    }
}
