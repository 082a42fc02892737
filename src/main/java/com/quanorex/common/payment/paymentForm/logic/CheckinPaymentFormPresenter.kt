/*
 * Runs the check-in payment screen: submitPayment either looks up the IberiaPay vault or posts a
 * pay-and-issue request, and the presenter passes itself as the listener so the results come back
 * into its own callbacks. It shares state with its base class through presenterState,
 * suitableForPaymentState and suitableForAncillariesState, which the request builder reads and the
 * callbacks update before refreshing the view. A full success fetches boarding passes and
 * navigates to them. A partial failure lists the unpaid items, then reloads the ancillaries
 * summary and the payment methods. The 3DS follow-ups either fetch the issue result again or post
 * the details request again.
 */
package com.quanorex.common.payment.paymentForm.logic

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
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.payment.common.net.listener.NewIberiaPayCardListener
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder
import com.quanorex.common.payment.paymentForm.ui.PaymentFormViewController
import com.quanorex.core.analytics.DMPEventLogger
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.PaymentErrorResponseWithNewPaymentResponse
import com.quanorex.core.services.ass.requests.PayAndIssueRequest
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.services.iberiaPay.responses.IberiaPayCardDetailResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.requests.builders.CheckoutPaypalRequestBuilder
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.PaymentMethodId
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.LocalizationUtils

import javax.inject.Inject

/**
 * Implements four listener interfaces so that it can hand itself to the check-in, ancillaries and
 * payment-method managers as their callback target.
 */
class CheckinPaymentFormPresenter @Inject constructor(
  localizationUtils: LocalizationUtils,
  suitableForPaymentManager: SuitableForPaymentManager,
  paymentFormViewModelBuilder: PaymentFormViewModelBuilder,
  checkoutPaypalRequestBuilder: CheckoutPaypalRequestBuilder,
  userManager: UserManager,
  checkinManager: CheckinManager,
  paymentMethodsManager: PaymentMethodsManager,
  saveCreditCardRequestBuilder: SaveCreditCardRequestBuilder,
  paymentFormValidator: PaymentFormValidator,
  suitableForAncillariesState: SuitableForAncillariesState,
  private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
  private val ancillariesManager: AncillariesManager,
  currencyUtils: CurrencyUtils,
  encodingUtils: EncodingUtils,
  dmpEventLogger: DMPEventLogger,
  analyticsManager: IBAnalyticsManager) :
  PaymentFormPresenter(localizationUtils, suitableForAncillariesState, suitableForPaymentManager, paymentFormViewModelBuilder, checkoutPaypalRequestBuilder, userManager, paymentMethodsManager, saveCreditCardRequestBuilder, paymentFormValidator, currencyUtils, analyticsManager, encodingUtils, dmpEventLogger),
  PostPaymentListener,
  GetBoardingPassesListener,
  NewIberiaPayCardListener,
  GetPaymentMethodsListener {

  val checkinManager: CheckinManager = checkinManager
  val paymentMethodsManager: PaymentMethodsManager = paymentMethodsManager
  /**
   * Kept as a private reference to the same injected state object that is also passed to the base
   * class, so both read and write one shared instance.
   */
  private val suitableForAncillariesState = suitableForAncillariesState
  override fun afterAttach() {
    super.afterAttach()
    updateView()
  }

  override fun afterReattach() {
    super.afterReattach()
    // The `!!` throws if no summary has been loaded yet. An empty pending list means nothing is
    // left to pay, so the screen closes instead of redrawing.
    if (suitableForAncillariesState.ancillariesSummaryResponse!!.pendingPaymentItems.isEmpty()) {
      view!!.goBack()
    } else {
      updateView()
    }
  }

  override fun submitPayment() {
    // The IberiaPay path posts no payment yet: the vault lookup reports through the listener
    // callbacks, and onCreateNewCardOnVaultSuccess builds and posts the request afterwards.
    if (presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {
      paymentMethodsManager.iberiaPayVaultGetInfo(presenterState.iberiaPayVault, presenterState.iberiaPayToken, this)
    } else {
      val request: PayAndIssueRequest = issueOrderRequestBuilder.buildPayAndIssue(presenterState, suitableForPaymentState)
      ancillariesManager.postPayAndIssue(suitableForAncillariesState.flowId, request, this)
    }
  }

  override fun onGetPaymentMethodsSuccess(response: GetPaymentMethodsResponse) {
    // Only stores the response; the view is not refreshed here.
    suitableForPaymentState.paymentMethodsResponse = response
  }

  override fun onGetPaymentMethodsNothingToPay() {
    showLoading()
    // Reloads the ancillaries first, then the summary. Either outcome of the summary call finishes
    // the screen, but a failure loading the ancillaries shows the error instead.
    ancillariesManager.getAncillaries(suitableForPaymentState.flowId, { ancillariesResponse: GetAncillariesResponse ->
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

  override fun onPayAndIssueSuccess(response: PayAndIssueResponse, code: Int) {
    // A non-empty failedToPay list means some items were charged and others were not. A null or
    // empty list counts as full success.
    if (!response.failedToPay.isNullOrEmpty()) {
      storeCardAndContinue {
        // Runs only after the user dismisses the failure dialog. The summary result itself is
        // ignored: success and failure both trigger the same payment-methods reload, using an
        // empty country when none is set.
        onPayAndIssuePartialSuccess(response) {
          showLoading()
          ancillariesManager.getAncillariesSummary(suitableForAncillariesState.flowId,
            { summary: AncillariesSummaryResponse ->
              suitableForPaymentManager.getPaymentMethodsWithExtras(suitableForAncillariesState.flowId, suitableForAncillariesState.currentPaymentIssuingCountry ?: "", this, suitableForAncillariesState.isUserLogged)
            }, {
            suitableForPaymentManager.getPaymentMethodsWithExtras(suitableForAncillariesState.flowId, suitableForAncillariesState.currentPaymentIssuingCountry
                                                                                                          ?: "", this, suitableForAncillariesState.isUserLogged)
          }, this)
        }
      }
    } else {
      storeCardAndContinue {
        // The cast throws ClassCastException unless the injected payment manager is also a
        // CheckinManager. The outcome arrives in onGetBoardingPassesSuccess or
        // onGetBoardingPassesFailure.
        showLoading()
        (suitableForPaymentManager as CheckinManager).getBoardingPasses(suitableForPaymentState.flowId, this)
      }
    }
  }

  override fun onEmptyPayAndIssue() {
    // Sets the flag in shared state before navigating, so it is recorded for whatever reads
    // suitableForAncillariesState next.
    suitableForAncillariesState.getIssueAfter3dsFailed = true
    view?.navigateToBoardingPasses()
  }

  override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
    showLoading()
    ancillariesManager.getPayAndIssueIgnorable(suitableForPaymentState.flowId, { response, integer ->
      hideLoading()
      // A null response only hides the loader. With a response, the `!!` throws if no code was
      // returned.
      if (response != null) {
        onPayAndIssueSuccess(response, integer!!)
      }
    })
  }

  override fun onPostPaymentNothingToPay(defaultErrorResponse: DefaultErrorResponse) {
    hideLoading()
    view?.navigateToBoardingPasses()
  }

  override fun onPostPaymentCriticalError(defaultErrorResponse: DefaultErrorResponse) {
    hideLoading()
    view!!.showError(defaultErrorResponse)
  }

  override fun onDiscountDeleteClick() {
    val selectedDiscount = suitableForPaymentState.selectedDiscount
    // With no selected discount nothing happens, not even the loader.
    selectedDiscount?.let {
      showLoading()
      if (selectedDiscount.isAvios()) {
        // The Avios selection is cleared locally before any server call, so a failed reset still
        // leaves it unselected.
        suitableForPaymentState.selectedDiscount = null
        if (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null) {
          // Resets Avios by posting an amount of 0, then reloads payment methods with this
          // presenter as listener, so a successful reload lands in onGetPaymentMethodsSuccess.
          // Both `!!` operands throw if the payment id or issuing country is missing.
          paymentMethodsManager.postSelectedAvios(suitableForPaymentState.flowId, suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
            AviosRequest(DiscountType.AVIOS.name, 0), { response ->
              paymentMethodsManager.getPaymentMethodsAndExtra(suitableForPaymentState.flowId, suitableForPaymentState.currentPaymentIssuingCountry!!,
                this, {
                  hideLoading()
                  view!!.showError(it)
                }, userManager.isUserLogged())
            }, {
              view!!.showError(it)
              updateView()
              hideLoading()
            })
        } else {
          // If the payment methods offer no Avios method, there is nothing to reset on the server,
          // so the view just redraws.
          updateView()
          hideLoading()
        }
      } else if (selectedDiscount.isVoucher()) {
        ancillariesManager.deleteVoucher(suitableForPaymentState.flowId, selectedDiscount.discountId!!,
          presenterState.issuingCountry!!, { ancillariesSummaryResponse: AncillariesSummaryResponse, paymentMethodsResponse: GetPaymentMethodsResponse ->
            hideLoading()
            // The delete call returns both the summary and the payment methods, and both are
            // stored before updateView so the redraw reads the new values.
            suitableForAncillariesState.ancillariesSummaryResponse = ancillariesSummaryResponse
            suitableForAncillariesState.paymentMethodsResponse = paymentMethodsResponse
            updateView()
          }, {
            hideLoading()
            view!!.showError(it)
          })
      }
    }
  }

  override fun onCreateNewCardOnVaultSuccess(response: IberiaPayCardDetailResponse) {
    // Stored in presenterState first because buildPayAndIssue reads presenterState when it builds
    // the request.
    presenterState.iberiaCardMask = response.maskedCreditCard
    presenterState.iberiaPayTokenizedCard = response.tokenizedCreditCard
    val request: PayAndIssueRequest = issueOrderRequestBuilder.buildPayAndIssue(presenterState, suitableForPaymentState)
    ancillariesManager.postPayAndIssue(suitableForPaymentState.flowId, request, this)
  }

  private fun onPayAndIssuePartialSuccess(
    response: PayAndIssueResponse,
    action: () -> Unit) {
    (suitableForAncillariesState as CheckinState).setPayAndIssueResponse(response)
    // Each failed item becomes a localized label plus a newline; unknown types fall back to their
    // raw type string.
    val paymentFailed = response.failedToPay!!.map {
      when (it.type) {
        "INSURANCE" -> localizationUtils.get(R.string.INSURANCE) + "\n"
        "BAGGAGE" -> localizationUtils.get(R.string.BAGGAGE) + "\n"
        "SEAT" -> localizationUtils.get(R.string.SEAT) + "\n"
        else -> "${it.type}\n"
      }
    }
    // For example, failures INSURANCE and FOO give "<insurance label>\nFOO", with only the
    // trailing newline removed.
    val paymentFailedText = paymentFailed.joinToString("").removeSuffix("\n")
    // The baggage selection is cleared only when baggage is not among the failed items.
    if (response.failedToPay.none {
        it.type == "BAGGAGE"
      }) {
      (suitableForPaymentState as CheckinState).clearBaggageSelection()
    }
    // The dialog's action hides the error before running the caller's follow-up, so the reload
    // starts with the dialog closed.
    view?.showError(localizationUtils.get(R.string.label_paymen_failed) + "\n" + paymentFailedText,
      { hideError(); action() })
  }

  override fun onPostPaymentIncoherence(defaultErrorResponse: DefaultErrorResponse) {
    // Handled exactly like a critical error: the loader hides and the error shows.
    onPostPaymentCriticalError(defaultErrorResponse)
  }

  override fun onCheckinExpired() {
    view?.showSessionExpiredError()
  }

  override fun onGetBoardingPassesSuccess(boardingCardMethods: GetBoardingPassesMethodsResponse) {
    hideLoading()
    suitableForAncillariesState.boardingPassesMethodsResponse = boardingCardMethods
    view?.navigateToBoardingPasses()
  }

  override fun getIssueAfter3ds() {
    showLoading()
    // The result comes back through this listener, normally onPayAndIssueSuccess.
    ancillariesManager.getPayAndIssue(suitableForPaymentState.flowId, this)
  }

  override fun onGetBoardingPassesFailure(error: DefaultErrorResponse?) {
    hideLoading()
    // PAC_BPM_9014 gets a combined two-part message whose dialog dismisses itself and goes home.
    // Every other error, including a null one, goes to the generic error display.
    if (error?.getFirstErrorCode() == "PAC_BPM_9014") {
      view?.showError(localizationUtils.get(R.string.label_error_obtaining_boarding_passes) + "\n\n" + localizationUtils.get(R.string.alert_message_need_assign_seats),
        {
          it.dismiss(); view?.navigateToHome()
        })
    } else {
      view?.showError(error)
    }
  }

  override fun onPriceBreakdownClick() {
    // Marks the breakdown as belonging to the check-in flow in shared state before navigating.
    suitableForPaymentState.priceBreakdownFlow = PriceBreakdownFlow.CHECKIN
    view?.navigateToPriceBreakdown()
  }

  override fun getIssueAfter3ds2() {
    showLoading()
    // Rebuilds the request from the current state rather than reusing the earlier one, then posts
    // it to the details endpoint.
    val request: PayAndIssueRequest = issueOrderRequestBuilder.buildPayAndIssue(presenterState, suitableForPaymentState)
    ancillariesManager.postPayAndIssueDetails(suitableForAncillariesState.flowId, request, this)
  }

  /**
   * A failure to update the stored card triggers no action here.
   */
  override fun onPostPaymentFailedToUpdateStoredCard(profileCardUpdateError: CheckinError) {}

  override fun on449(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
  }

}
