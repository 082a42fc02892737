/*
 * Drives the booking payment screen that pays with saved profile cards, reusing the shared
 * profile-card presenter and acting as its own callback for voucher and issue-order replies.
 * Requests go out through BookingManager and PaymentMethodsManager with this presenter as the
 * listener, and the replies write their results into the shared suitableForPaymentState before the
 * view is refreshed, sent to another screen or shown a dialog. The freeOnHold and paymentOnHold
 * flags decide between hold and issue calls on submit and after 3DS. A stored promo code is
 * applied when the view attaches.
 */
package com.quanorex.common.payment.paymentWithProfileCards.logic

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.ancillaries.PriceBreakdownFlow
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.IssueOrderListener
import com.quanorex.common.payment.common.net.request.BaseIssueOrderRequest
import com.quanorex.common.payment.common.net.request.builder.IssueOrderRequestBuilder
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.common.net.response.IssueOrderResponse
import com.quanorex.common.payment.paymentWithProfileCards.logic.utils.PaymentWithProfileCardsValidator
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.builder.PaymentWithProfileCardsViewModelBuilder
import com.quanorex.common.payment.paymentWithProfileCards.ui.PaymentWithProfileCardsViewController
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
 * Most dependencies go straight to the parent presenter, while bookingManager,
 * issueOrderRequestBuilder, storageService and dateUtils are used only here. Because it implements
 * ApplyVoucherListener and IssueOrderListener, it passes itself as the callback to each manager
 * call.
 */
class BookingPaymentWithProfileCardsPresenter @Inject constructor(
    localizationUtils: LocalizationUtils,
    suitableForPaymentState: SuitableForPaymentState,
    suitableForPaymentManager: SuitableForPaymentManager,
    paymentWithProfileCardsValidator: PaymentWithProfileCardsValidator,
    paymentWithProfileCardsViewModelBuilder: PaymentWithProfileCardsViewModelBuilder,
    val userManager: UserManager,
    val userStorageService: UserStorageService,
    private val bookingManager: BookingManager,
    val paymentMethodsManager: PaymentMethodsManager,
    manager: IBAnalyticsManager,
    private val issueOrderRequestBuilder: IssueOrderRequestBuilder,
    private val storageService: StorageService,
    private val dateUtils: DateUtils,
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
), ApplyVoucherListener, IssueOrderListener {

    /**
     * The `!= true` check also lets the promo through when there is no selected discount or its id
     * is null. For example, with selectedDiscount null the chain yields null, null != true holds,
     * and the stored code is tried.
     */
    override fun canAttach() {
        // A stored promo code is only applied when no DUMBO discount is selected
        if (suitableForPaymentState.selectedDiscount?.discountId?.contains("DUMBO") != true) {
            applyDiscountIfPresentAndValid()
        }
    }

    override fun submitPayment() {
        showLoading()
        // If either flag is set, the order is held with an on-hold request instead of issued. The
        // outcome arrives through the IssueOrderListener callbacks below.
        if (suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold) {
            bookingManager.holdOrder(
                issueOrderRequestBuilder.buildOnHold(
                    presenterState,
                    suitableForPaymentState
                ),
                this
            )
        } else {
            val request = issueOrderRequestBuilder.build(
                presenterState,
                suitableForPaymentState
            )
            bookingManager.issueOrder(request, this)
        }
    }

    /**
     * The callback always hides loading but continues only when a response came back. A null
     * result leaves the user on the payment screen with no error shown.
     */
    override fun tryGetIssueAfter3dsWebViewUnknownBehaviour() {
        showLoading()
        bookingManager.getIssueOrderIgnorable(suitableForPaymentState.flowId, (suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold)) {
            hideLoading()
            it?.let {
                onIssueOrderSuccess(it)
            }
        }
    }

    /**
     * This looks the order up by flowId, passing the same hold flag as submitPayment, and reports
     * through this presenter's listener callbacks rather than a lambda.
     */
    override fun getIssueAfter3ds() {
        showLoading()
        bookingManager.getIssueOrder(suitableForPaymentState.flowId, (suitableForPaymentState.freeOnHold || suitableForPaymentState.paymentOnHold), this)
    }

    override fun onApplyVoucherSuccess(
        createOrderResponse: CreateOrderResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        // Both responses are stored first so that updateView and later requests see the
        // voucher-adjusted order and payment methods.
        suitableForPaymentState.createOrderResponse = createOrderResponse
        suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse

        // Takes the id of the first available method when it is a voucher, otherwise the id of the
        // first applied discount. If both are null, selectedDiscount keeps its previous value.
        val id = paymentMethodsResponse.firstAvailablePaymentMethod.let {
            if (it is VoucherPaymentMethod) {
                it.id
            } else {
                paymentMethodsResponse.firstAppliedDiscount?.id
            }
        }

        id?.let {
            suitableForPaymentState.selectedDiscount =
                SelectedDiscount(
                    DiscountType.VOUCHER,
                    it,
                    createOrderResponse.order.voucherDiscount?.remainingAmount
                )
        }
        // For a voucher with the dumbo flag set, the booking state's voucher data is added to the
        // analytics parameters before the view refreshes.
        if (suitableForPaymentState.dumboVoucher) {
            iBAnalyticsManager.addDumboVoucherParams(suitableForPaymentState as BookingState)
        }
        updateView()
        hideLoading()
    }

    /**
     * Needs a stored code and an expiry date after today. currentPaymentIssuingCountry must
     * already be set. The loading shown here is hidden in onApplyVoucherSuccess.
     */
    private fun applyDiscountIfPresentAndValid() {
        val discountCode = storageService.get("PROMO-CODE", String::class.java)
        val promoExpirationDate = storageService.get("PROMO-EXPIRATION-DATE", DateTime::class.java)

        if (null != discountCode && dateUtils.isAfterToday(promoExpirationDate)) {
            showLoading()
            bookingManager.applyVoucher(
                suitableForPaymentState.orderId,
                discountCode,
                suitableForPaymentState.currentPaymentIssuingCountry!!,
                this
            )
        }
    }

    /**
     * Offers two ways out of a rejected dumbo voucher. Accept keeps the current payment methods
     * but takes the new paymentId from the error, drops the discount, records dumbo as not
     * possible and re-issues with issueOrderBin. Change replaces the payment methods with the
     * options from the error and re-applies the order's voucher, and its error lambda only hides
     * loading. Accept dismisses the dialog before calling out, while Change dismisses it after.
     */
    override fun onDumboError(paymentErrorResponseWithNewPaymentResponse: PaymentErrorResponseWithNewPaymentResponse) {
        val dialogViewModel = IberiaDialogViewModel(
            title = localizationUtils.get(R.string.alert_title_attention),
            description = paymentErrorResponseWithNewPaymentResponse.error.reason,
            confirmText = localizationUtils.get(R.string.button_accept_alert_dumbo),
            cancelText = localizationUtils.get(R.string.button_change_alert_dumbo),
            confirmAction = {
                suitableForPaymentState.paymentMethodsResponse =
                    suitableForPaymentState.paymentMethodsResponse!!.copy(paymentId = paymentErrorResponseWithNewPaymentResponse.paymentOptions!!.paymentId)
                suitableForPaymentState.selectedDiscount = null
                it.dismiss()
                showLoading()
                iBAnalyticsManager.addDumboPossible(false)
                bookingManager.issueOrderBin(
                    issueOrderRequestBuilder.build(
                        presenterState,
                        suitableForPaymentState
                    ), this
                )
            },
            cancelAction = {
                suitableForPaymentState.paymentMethodsResponse =
                    paymentErrorResponseWithNewPaymentResponse.paymentOptions
                showLoading()
                bookingManager.applyVoucherDumbo(
                    suitableForPaymentState.orderId,
                    (suitableForPaymentState as BookingState).createOrderResponse.order.voucherDiscount!!.voucherId,
                    suitableForPaymentState.currentPaymentIssuingCountry!!,
                    { hideLoading() },
                    this
                )
                it.dismiss()
            }, unclearable = false
        )
        view?.showError(dialogViewModel)
    }

    /**
     * The analytics event name depends on whether the state is a booking or a check-in state.
     */
    override fun onIssueOrderSuccess(response: IssueOrderResponse) {
        suitableForPaymentState.issueOrderResponse = response

        if (suitableForPaymentState is BookingState) {
            // Logged only while an attached view has a context. The event name depends
            // on the concrete state type.
            view?.context?.let { FirebaseAnalytics.getInstance(it).logEvent("DEV_payment_OK_booking", Bundle()) }
        }
        if (suitableForPaymentState is CheckinState) {
            view?.context?.let { FirebaseAnalytics.getInstance(it).logEvent("DEV_payment_OK_checkin", Bundle()) }
        }
        // After an Avios payment, the user's complete info is fetched again and stored for the app
        // and the widget. A failure is ignored, and navigation does not wait for this fetch.
        suitableForPaymentState.selectedDiscount?.let { discount ->
            if (discount.isAvios()) {
                userManager.getUserCompleteInfo({
                    userStorageService.storeUser(it)
                    userStorageService.storeUserDataForWidget(it)
                }, { })
            }
        }
        hideLoading()
        view?.navigateToConfirmation()
    }

    /**
     * Does nothing when no discount is selected. Otherwise loading stays visible until the
     * matching server callback ends.
     */
    override fun removeDiscounts() {
        suitableForPaymentState.selectedDiscount?.let { discount ->
            showLoading()
            if (discount.isAvios()) {
                // The Avios discount is cleared locally before the server call, so it stays
                // cleared even if the server call fails.
                suitableForPaymentState.selectedDiscount = null
                if (suitableForPaymentState.paymentMethodsResponse?.aviosPaymentMethod != null) {
                    // Posting 0 Avios removes them on the server. On success the payment methods
                    // are reloaded with this presenter as the listener, and on failure the error
                    // is shown and the view refreshed.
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
                                    hideLoading()
                                    (view!! as PaymentWithProfileCardsViewController).showError(it)
                                }, isUserLogged = userManager.isUserLogged()
                            )
                        },
                        {
                            (view!! as PaymentWithProfileCardsViewController).showError(it)
                            updateView()
                            hideLoading()
                        }
                    )
                } else {
                    updateView()
                    hideLoading()
                }
            } else if (discount.isVoucher()) {
                // A voucher is deleted by its discountId using presenterState's issuing country.
                // The reply arrives through this presenter's listener.
                bookingManager.deleteVoucher(
                    suitableForPaymentState.flowId,
                    discount.discountId!!,
                    presenterState.issuingCountry!!,
                    this
                )
            }
        }
    }

    override fun onIssueOrderEmpty() {
        // Records that the post-3DS lookup came back empty, then still moves to confirmation so
        // that screen can read the flag from shared state.
        suitableForPaymentState.getIssueAfter3dsFailed = true
        view?.navigateToConfirmation()
    }

    override fun onPaymentOkButWithWarning(response: IssueOrderResponse) {
        // The response is stored, as on success, but the user is sent to the pending-confirmation
        // screen.
        suitableForPaymentState.issueOrderResponse = response
        hideLoading()
        view?.navigateToConfirmationPending()
    }

    override fun onPaymentKoNoMoreRetries(errorResponse: DefaultErrorResponse?) {
        // A null errorResponse passes through the nullable cast as null. Acknowledging the error
        // returns the user to home.
        view?.showError(
            errorResponse as HttpClientError?,
            onPrimaryAction = {
                view?.navigateToHome()
            })
    }

    override fun onPaymentNeedConfirmation(
        request: BaseIssueOrderRequest,
        errorResponse: String
    ) {
        // OK resubmits the same request through confirmIssueOrder. Cancel only closes the dialog
        // and leaves the user on the payment screen.
        view?.showError(exception = null, message = errorResponse, okActionListener = {
            hideError()
            showLoading()
            bookingManager.confirmIssueOrder(request, this)
        }, cancelActionListener = {
            hideError()
        })
    }

    override fun onResidentVerificationKo(errorResponse: DefaultErrorResponse?) {
        // Handled the same way as running out of payment retries: the error is shown and the
        // primary action goes home.
        view?.showError(
            errorResponse as HttpClientError?,
            onPrimaryAction = {
                view?.navigateToHome()
            })
    }

    override fun onPriceBreakdownClick() {
        // The flow is set in shared state before navigating, so the breakdown screen opens in
        // booking mode.
        suitableForPaymentState.priceBreakdownFlow = PriceBreakdownFlow.BOOKING
        view?.navigateToPriceBreakdown()
    }

    /**
     * Unlike getIssueAfter3ds, this rebuilds the full request and posts it to the details
     * endpoints, still choosing between hold and issue by the same two flags.
     */
    override fun getIssueAfter3ds2() {
        showLoading()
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
                ), this
            )
        }
    }
}
