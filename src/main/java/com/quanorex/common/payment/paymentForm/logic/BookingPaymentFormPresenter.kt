/*
 * Drives the booking payment form: it submits the order through BookingManager as either an
 * on-hold order or a normally issued one, fetches the result again after 3-D Secure, and handles
 * each outcome through the IssueOrderListener and ApplyVoucherListener callbacks, with this
 * presenter passed as the listener. Every step reads and writes the suitableForPaymentState and
 * presenterState inherited from PaymentFormPresenter, so each request the builder makes reflects
 * whatever discount and payment-method data the last callback stored there. Discounts (a stored
 * promo code, a voucher or Avios) are applied or removed by changing selectedDiscount before the
 * next request is built. Most network calls show the loading indicator first, and the callback
 * that receives the result hides it.
 */
package com.quanorex.common.payment.paymentForm.logic

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.IssueOrderListener
import com.quanorex.common.payment.common.net.request.BaseIssueOrderRequest
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.builder.SaveCreditCardRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.paymentForm.logic.utils.PaymentFormValidator
import com.quanorex.common.payment.paymentForm.logic.viewmodel.builder.PaymentFormViewModelBuilder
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
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.EncodingUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.LocalizationUtils
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Most dependencies go straight to PaymentFormPresenter; only the booking-specific ones
 * (BookingManager, IssueOrderRequestBuilder, StorageService, DateUtils) are kept as properties
 * here, and userStorageService and paymentMethodsManager are exposed as public vals.
 */
class BookingPaymentFormPresenter @Inject constructor(
    localizationUtils: LocalizationUtils,
    suitableForPaymentState: SuitableForPaymentState,
    suitableForPaymentManager: SuitableForPaymentManager,
    paymentFormViewModelBuilder: PaymentFormViewModelBuilder,
    checkoutPaypalRequestBuilder: CheckoutPaypalRequestBuilder,
    userManager: UserManager,
    private val bookingManager: BookingManager,
    saveCreditCardRequestBuilder: SaveCreditCardRequestBuilder,
    paymentFormValidator: PaymentFormValidator,
    val userStorageService: UserStorageService,
    private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
    val paymentMethodsManager: PaymentMethodsManager,
    private val storageService: StorageService,
    private val dateUtils: DateUtils,
    currencyUtils: CurrencyUtils,
    encodingUtils: EncodingUtils,
    IBAnalyticsManager: IBAnalyticsManager,
    dmpEventLogger: DMPEventLogger
) :
    PaymentFormPresenter (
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
      IBAnalyticsManager,
      encodingUtils,
      dmpEventLogger
    ), ApplyVoucherListener, IssueOrderListener {

  override fun afterAttach() {
    super.afterAttach()

    // The stored promo code is applied only when no discount id is selected or when the selected
    // id does not contain "DUMBO". For example, a null id goes on to apply the code, while an id
    // such as "V-DUMBO-7" skips it so that discount is kept.
    if (suitableForPaymentState.selectedDiscount?.discountId == null || !suitableForPaymentState.selectedDiscount?.discountId!!.contains("DUMBO")) {
      applyDiscountIfPresentAndValid()
    }
  }

  override fun submitPayment() {
    // Either hold flag sends the buildOnHold request to holdOrder; otherwise the regular build
    // goes to issueOrder. The same two flags pick the path again in both 3DS follow-ups below.
    if (suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold) {
      bookingManager.holdOrder(
        issueOrderRequestBuilder.buildOnHold(presenterState, suitableForPaymentState),
        this
      )
    } else {
      bookingManager.issueOrder(
        issueOrderRequestBuilder.build(presenterState, suitableForPaymentState),
        this
      )
    }
  }

  override fun getIssueAfter3ds() {
      showLoading()
      // After 3DS the result is looked up by flowId alone, with the hold flag telling
      // BookingManager which kind of order to fetch; the outcome comes back through this
      // presenter's listener methods.
      bookingManager.getIssueOrder(suitableForPaymentState.flowId, suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold, this)
  }

  override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
    showLoading()
    // In this variant a null response only hides the loading indicator and shows no error, while a
    // non-null one is handled exactly like a normal issue success.
    bookingManager.getIssueOrderIgnorable(suitableForPaymentState.flowId, suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold, onResult = { issueOrderResponse ->
      hideLoading()
      if (issueOrderResponse != null) {
        onIssueOrderSuccess(issueOrderResponse)
      }
    })
  }

  override fun getIssueAfter3ds2() {
    showLoading()
    // Unlike getIssueAfter3ds, the 3DS2 path rebuilds and re-sends the full request to the
    // hold-details or issue-details call instead of looking it up by flowId.
    if (suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold) {
      bookingManager.holdOrderDetails(
        issueOrderRequestBuilder.buildOnHold(
          presenterState,
          suitableForPaymentState
        ),
        this
      )
    } else {
      bookingManager.issueOrderPaymentDetails(
        issueOrderRequestBuilder.build(
          presenterState,
          suitableForPaymentState
        ),
        this
      )
    }
  }

  override fun onApplyVoucherSuccess(
    createOrderResponse: CreateOrderResponse,
    paymentMethodsResponse: GetPaymentMethodsResponse
  ) {
    // The new order and payment methods are stored before the voucher is read, so updateView and
    // any later request build use the refreshed data.
    suitableForPaymentState.createOrderResponse = createOrderResponse
    suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse

    // The voucher id comes from the first available payment method when that is a
    // VoucherPaymentMethod, otherwise from the first applied discount. If both are absent,
    // selectedDiscount is left as it was.
    val voucherId = if (paymentMethodsResponse.firstAvailablePaymentMethod is VoucherPaymentMethod) {
      (paymentMethodsResponse.firstAvailablePaymentMethod as VoucherPaymentMethod).id
    } else {
      paymentMethodsResponse.firstAppliedDiscount?.id
    }
    if (voucherId != null) {
      // remainingAmount falls back to 0.0 when the order carries no voucherDiscount.
      suitableForPaymentState.selectedDiscount = SelectedDiscount(
        applicationState = DiscountType.VOUCHER,
        discountId = voucherId,
        remainingAmount = createOrderResponse.order.voucherDiscount?.remainingAmount ?: 0.0
      )
    }

    if (suitableForPaymentState.dumboVoucher) {
      // Reads the state as a BookingState so the analytics manager can record the dumbo voucher
      // parameters.
      iBAnalyticsManager.addDumboVoucherParams(suitableForPaymentState as BookingState)
    }
    updateView()
    hideLoading()

  }

  // Applies the stored promo code while it has not expired
  private fun applyDiscountIfPresentAndValid() {
    // Both values are read from storage under fixed keys. Nothing is sent unless a code exists and
    // isAfterToday accepts the stored expiration date.
    val promoCode = storageService.get("PROMO-CODE", String::class.java)
    val promoCodeDate = storageService.get("PROMO-EXPIRATION-DATE", DateTime::class.java)

    if (promoCode != null && dateUtils.isAfterToday(promoCodeDate)) {
      showLoading()
      // currentPaymentIssuingCountry must be set by this point, because the !! throws otherwise.
      // The result arrives in onApplyVoucherSuccess.
      bookingManager.applyVoucher(
        suitableForPaymentState.orderId,
        promoCode,
        suitableForPaymentState.currentPaymentIssuingCountry!!,
        this
      )
    }
  }

  /**
   * The dialog cannot be dismissed without a choice. Accept keeps the current payment methods but
   * swaps in the paymentId from the error's paymentOptions, clears the discount, records that
   * dumbo is not possible and reissues through issueOrderBin. Change replaces the payment methods
   * with paymentOptions and re-applies the order's voucher through applyVoucherDumbo, whose first
   * lambda hides the loading indicator.
   */
  override fun onDumboError(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
    hideLoading()
    view?.showError(
      IberiaDialogViewModel(
        title = localizationUtils.get(R.string.alert_title_attention),
        message = paymentErrorResponseWithNewPaymentResponse.error.reason,
        positiveButtonMessage = localizationUtils.get(R.string.button_accept_alert_dumbo),
        negativeButtonMessage = localizationUtils.get(R.string.button_change_alert_dumbo),
        onPositiveButtonClick = { dialog ->
          suitableForPaymentState.paymentMethodsResponse = suitableForPaymentState.paymentMethodsResponse!!.copy(
            paymentId = paymentErrorResponseWithNewPaymentResponse.paymentOptions!!.paymentId
          )
          suitableForPaymentState.selectedDiscount = null

          dialog.dismiss()
          showLoading()
          iBAnalyticsManager.addDumboPossible(false)
          bookingManager.issueOrderBin(issueOrderRequestBuilder.build(presenterState, suitableForPaymentState), this)
        },
        onNegativeButtonClick = { dialog ->
          suitableForPaymentState.paymentMethodsResponse = paymentErrorResponseWithNewPaymentResponse.paymentOptions
          showLoading()
          bookingManager.applyVoucherDumbo(
            suitableForPaymentState.orderId,
            (suitableForPaymentState as BookingState).createOrderResponse.order.voucherDiscount!!.voucherId,
            suitableForPaymentState.currentPaymentIssuingCountry!!,
            {hideLoading()},
            this
          )

          dialog.dismiss()
        },
        isCancelable = false
      )
    )
  }
  /**
   * Verification failure ends the flow: closing the error dialog returns to home.
   */
  override fun onResidentVerificationKo(errorResponse: DefaultErrorResponse?) {
    view?.showError(
            error = errorResponse,
            customOnClose = { _ ->
              view?.navigateToHome()
            }
    )
  }

  /**
   * Unlike onDumboError, accepting here replaces the whole paymentMethodsResponse with
   * paymentOptions instead of patching only its paymentId. Choosing change re-applies the voucher
   * only when dumboVoucher is set; otherwise it just hides loading and closes the dialog.
   */
  override fun on449(
    paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse
  ) {
    hideLoading()
    view?.showError(
      IberiaDialogViewModel(
        title = localizationUtils.get(R.string.alert_title_attention),
        message = paymentErrorResponseWithNewPaymentResponse.error.reason,
        positiveButtonMessage = localizationUtils.get(R.string.button_accept_alert_dumbo),
        negativeButtonMessage = localizationUtils.get(R.string.button_change_alert_dumbo),
        onPositiveButtonClick = { dialog ->
          suitableForPaymentState.paymentMethodsResponse =
            paymentErrorResponseWithNewPaymentResponse.paymentOptions
          suitableForPaymentState.selectedDiscount = null

          dialog.dismiss()
          showLoading()

          bookingManager.issueOrderBin(issueOrderRequestBuilder.build(presenterState, suitableForPaymentState), this)
        },
        onNegativeButtonClick = { dialog ->
          suitableForPaymentState.paymentMethodsResponse =
            paymentErrorResponseWithNewPaymentResponse.paymentOptions
          hideLoading()

          if ((suitableForPaymentState as BookingState).dumboVoucher) {
            showLoading()
            bookingManager.applyVoucherDumbo(
              suitableForPaymentState.orderId,
              (suitableForPaymentState as BookingState).createOrderResponse.order.voucherDiscount!!.voucherId,
              suitableForPaymentState.currentPaymentIssuingCountry!!,
              {hideLoading()},
              this
            )
          }
          dialog.dismiss()
        },
        isCancelable = false
      )
    )
  }

  /**
   * A payment that succeeds with a warning is still stored and the card still saved, but the flow
   * then leads to the pending-confirmation screen instead of the normal confirmation.
   */
  override fun onPaymentOkButWithWarning(response: IssueOrderResponse) {
    suitableForPaymentState.issueOrderResponse = response
    storeCardAndContinue {
      view?.navigateToConfirmationPending()
    }
  }

  override fun onPaymentKoNoMoreRetries(errorResponse: DefaultErrorResponse?) {
    if (suitableForPaymentState is BookingState) {
      // The event name depends on the runtime type of the state. The two checks are independent
      // and do not exclude each other.
      FirebaseAnalytics.getInstance(view?.context!!).logEvent("DEV_payment_KO_booking", Bundle())
    }
    if (suitableForPaymentState is CheckinState) {
      FirebaseAnalytics.getInstance(view?.context!!).logEvent("DEV_payment_KO_checkin", Bundle())
    }
    view?.showError(
      error = errorResponse,
      customOnClose = { _ ->
        view?.navigateToHome()
      }
    )

  }

  override fun onPaymentNeedConfirmation(
    request: BaseIssueOrderRequest,
    errorResponse: String
  ) {
    // Closing the dialog resends the same request through confirmIssueOrder with a loading
    // indicator, while cancelling only hides the error and sends nothing.
    view?.showError(
        customMessage = errorResponse,
        customOnClose = { _ ->
          hideError()
          showLoading()
          bookingManager.confirmIssueOrder(request, this)
        },
        customCancelable = { dialog -> hideError() })
  }

  override fun onIssueOrderSuccess(response: IssueOrderResponse) {
    if (suitableForPaymentState is BookingState) {
      // Here the context is read through let, so no event is logged when the view or its context
      // is null.
      view?.context?.let { FirebaseAnalytics.getInstance(it).logEvent("DEV_payment_OK_booking", Bundle()) }
    }
    if (suitableForPaymentState is CheckinState) {
      view?.context?.let { FirebaseAnalytics.getInstance(it).logEvent("DEV_payment_OK_checkin", Bundle()) }
    }
    suitableForPaymentState.issueOrderResponse = response
    // After a payment that used an Avios discount, the full user is fetched again and stored,
    // including the copy kept for the widget. A failure is ignored.
    if (suitableForPaymentState.selectedDiscount != null && suitableForPaymentState.selectedDiscount!!.isAvios()) {
      userManager.getUserCompleteInfo(
        { completeUser ->
          userStorageService.storeUser(completeUser)
          userStorageService.storeUserDataForWidget(completeUser)
        },
        {})
    }
    val action = { view?.navigateToConfirmation() }
      // For Iberia Pay, the tokenized number and mask are copied from the matching IBERIA_PAY
      // payment item into presenterState before the card is stored, with null values saved as
      // empty strings.
      if(presenterState.paymentMethodId == PaymentMethodId.IBERIA_PAY) {
        (response.paymentItems!!.firstOrNull { it.type == PaymentMethodId.IBERIA_PAY.name } as IberiaPayPaymentOrderItem).run {
          presenterState.iberiaPayTokenizedCard = tokenizedCardNumber ?: ""
          presenterState.iberiaCardMask = maskedCardNumber ?: ""
        }
      }
      // Store the creditCard
      storeCardAndContinue(action)
  }

  override fun removeDiscounts() {
      // Does nothing when no discount is selected. An Avios discount is cleared locally first. If
      // an Avios payment method exists, 0 Avios are posted and the payment methods are then
      // reloaded with this presenter as the listener; otherwise the view is only refreshed.
      suitableForPaymentState.selectedDiscount?.let { selectedDiscount ->
          showLoading()
          if (selectedDiscount.isAvios()) {
              suitableForPaymentState.selectedDiscount = null
              if (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null) {
                  paymentMethodsManager.postSelectedAvios(
                      suitableForPaymentState.flowId,
                      suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
                      AviosRequest(DiscountType.AVIOS.name, 0),
                      {
                          paymentMethodsManager.getPaymentMethodsAndExtra(
                              suitableForPaymentState.flowId,
                              suitableForPaymentState.currentPaymentIssuingCountry!!,
                              this,
                              { error ->
                                  hideLoading()
                                  // Only the reload failure hides loading before showing the
                                  // error; the reload success is handled through the listener.
                                  view!!.showError(error)
                              },
                              isHomeLogin = userManager.isUserLogged()
                          )
                      },
                      { error ->
                          view!!.showError(error)
                          updateView()
                          hideLoading()
                      })
              } else {
                  updateView()
                  hideLoading()
              }
          } else if (selectedDiscount.isVoucher()) {
              // A voucher is deleted on the server by flowId and discount id. Its outcome comes
              // back through this presenter as listener, so selectedDiscount is not changed here.
              bookingManager.deleteVoucher(
                  suitableForPaymentState.flowId,
                  selectedDiscount.discountId!!,
                  presenterState.issuingCountry!!,
                  this
              )
          }
      }
  }

  override fun onIssueOrderEmpty() {
      // An empty issue result sets getIssueAfter3dsFailed and still saves the card and goes to
      // confirmation, leaving the confirmation step to act on the flag.
      suitableForPaymentState.getIssueAfter3dsFailed = true
      val action = { view?.navigateToConfirmation() }
      storeCardAndContinue(action)
  }

    /**
     * Any HTTP client error not handled by a more specific callback stops the loading indicator
     * and shows the error as it is.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        view!!.showError(error)
    }
}
