/*
 * Runs the discounts step of a payment flow, where the user either applies an Avios offer or
 * validates a discount code. On attach it builds a screen-local DiscountPresenterState from the
 * shared SuitableForPaymentState. View edits come back through onViewUpdated, which changes that
 * local state and re-renders. Apply actions call a manager chosen by flow type. Success callbacks
 * write the server results into the shared state and call finish(); error callbacks hide loading
 * and show the error. afterAttach must run before any click handler, because every handler
 * force-unwraps presenterState.
 */
package com.quanorex.common.payment.discounts.logic

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterState
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterStateBuilder
import com.quanorex.common.payment.discounts.logic.viewModels.builders.DiscountsViewModelBuilder
import com.quanorex.common.payment.discounts.ui.DiscountsViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.orm.responses.CreateOrderResponse
import com.quanorex.core.services.ppm.requests.AviosRequest
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as its own listener for voucher and payment-method callbacks, so the managers report back
 * to the overrides below.
 */
class DiscountsPresenter @Inject constructor(
    private val suitableForPaymentState: SuitableForPaymentState,
    private val suitableForPaymentManager: SuitableForPaymentManager,
    private val paymentMethodsManager: PaymentMethodsManager,
    private val ancillariesManager: AncillariesManager,
    private val presenterStateBuilder: DiscountPresenterStateBuilder,
    private val viewModelBuilder: DiscountsViewModelBuilder,
    private val IBAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<DiscountsViewController>(),
    ApplyVoucherListener,
    GetPaymentMethodsListener {

    /**
     * Stays null until afterAttach sets it, so a click or view update that arrives before attach
     * throws NullPointerException.
     */
    private var presenterState: DiscountPresenterState? = null

    override fun afterAttach() {
        super.afterAttach()
        // Rebuilt on every attach from the shared state, so the screen starts from whatever is
        // stored there and not from an earlier local state.
        presenterState = presenterStateBuilder.build(suitableForPaymentState)
        updateView()
        // Only the first matching flow flag sends a view event, checked in order check-in,
        // booking, trips; if none is set, nothing is sent.
        if (suitableForPaymentState.isCheckin) {
            IBAnalyticsManager.sendCheckinView("descuentos")
        } else if (suitableForPaymentState.isBooking) {
            IBAnalyticsManager.sendBookingView("descuentos")
        } else if (suitableForPaymentState.isTrips) {
            IBAnalyticsManager.sendMMBView("descuentos")
        }
    }

    /**
     * The screen needs payment methods already loaded; checkFullAvios later force-unwraps that
     * response's paymentId.
     */
    override fun hasRequiredState(): Boolean {
        return suitableForPaymentState.paymentMethodsResponse != null
    }

    fun onAviosApplyClick() {
        // The offer id arrives from the view as a String and is parsed with Integer.valueOf, so a
        // non-numeric id throws NumberFormatException.
        presenterState!!.selectedAviosOfferId?.let { selectedAviosOfferId ->
            suitableForPaymentState.selectedDiscount = SelectedDiscount(
                Discount.DiscountType.AVIOS,
                Integer.valueOf(selectedAviosOfferId)
            )

            IBAnalyticsManager.addParam("precioAvios", selectedAviosOfferId)

            // checkFullAvios reads selectedDiscount back from the shared state, so it must be set
            // before this call.
            checkFullAvios()
        } ?: run {
            Timber.wtf("OnAviosApplyClick without a selected offer")
            showError()
        }
    }

    /**
     * Posts the chosen Avios amount. A full-Avios result triggers a reload of payment methods,
     * which then ends in onGetPaymentMethodsSuccess; any other result finishes at once.
     */
    private fun checkFullAvios() {
        showLoading()
        paymentMethodsManager.postSelectedAvios(
            flowId = suitableForPaymentState.flowId,
            paymentId = suitableForPaymentState.paymentMethodsResponse!!.paymentId!!,
            aviosRequest = AviosRequest(
                aviosRequired = suitableForPaymentState.selectedDiscount!!.aviosAmount!!
            ),
            listener = {
                // Paying fully with Avios changes the available payment methods, so they are reloaded
                if (it.isFullAvios) {
                    // Passes this presenter as the listener, so the result arrives in
                    // onGetPaymentMethodsSuccess (store and finish) or in
                    // onGetPaymentMethodsNothingToPay.
                    suitableForPaymentManager.getPaymentMethods(
                        suitableForPaymentState.flowId,
                        suitableForPaymentState.currentPaymentIssuingCountry!!,
                        this
                    )
                } else {
                    finish()
                }
            },
            error = {
                hideLoading()
                getView()!!.showError(it)
            }
        )
    }

    fun onDiscountCodeValidateClick() {
        // A null or empty code sends no request: it only marks the form as submitted and
        // re-renders with that flag.
        if (presenterState!!.discountCode.isNullOrEmpty()) {
            presenterState!!.isSubmitted = true
            updateView()
        } else {
            getView()?.hideKeyboard()

            showLoading()
            // There are three routes. BookingState uses BookingManager with the orderId. A
            // TripsState order on hold uses TripsManager with the flowId. Everything else uses
            // AncillariesManager. The casts assume the injected manager matches the state type and
            // throw ClassCastException otherwise.
            if (suitableForPaymentState is BookingState) {
                (suitableForPaymentManager as BookingManager).applyVoucher(
                    suitableForPaymentState.orderId,
                    presenterState!!.discountCode,
                    suitableForPaymentState.currentPaymentIssuingCountry!!,
                    this
                )
            } else if (suitableForPaymentState is TripsState) {
                val tripsState = suitableForPaymentState as TripsState
                if (tripsState.retrieveOrderResponse!!.isOnHold) {
                    (suitableForPaymentManager as TripsManager).applyVoucher(
                        suitableForPaymentState.flowId,
                        presenterState!!.discountCode,
                        suitableForPaymentState.currentPaymentIssuingCountry!!,
                        this
                    )
                } else {
                    // This route reports through the function references below rather than the
                    // ApplyVoucherListener overrides.
                    ancillariesManager.applyVoucher(
                        suitableForPaymentState.flowId,
                        presenterState!!.discountCode,
                        suitableForPaymentState.firstPassengerEmail ?: "",
                        suitableForPaymentState.currentPaymentIssuingCountry!!,
                        ::onApplyVoucherSuccessNonBookingFlow,
                        ::onApplyVoucherNonBookingFlowError
                    )
                }
            } else {
                ancillariesManager.applyVoucher(
                    suitableForPaymentState.flowId,
                    presenterState!!.discountCode,
                    suitableForPaymentState.firstPassengerEmail ?: "",
                    suitableForPaymentState.currentPaymentIssuingCountry!!,
                    ::onApplyVoucherSuccessNonBookingFlow,
                    ::onApplyVoucherNonBookingFlowError
                )
            }
        }
    }

    /**
     * Reached from the booking and on-hold trips routes. It stores the new order and payment
     * methods, then records the voucher.
     */
    override fun onApplyVoucherSuccess(
        response: CreateOrderResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        hideLoading()

        suitableForPaymentState.createOrderResponse = response
        suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse
        // The remaining amount falls back to 0.0 when the order has no voucherDiscount.
        suitableForPaymentState.selectedDiscount = SelectedDiscount(
            Discount.DiscountType.VOUCHER,
            presenterState!!.discountCode,
            response.order.voucherDiscount?.remainingAmount ?: 0.0
        )

        finish()
    }

    /**
     * Shared error path for the listener routes. It clears loading and shows the error only if a
     * view is attached.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        hideLoading()
        getView()?.showError(error)
    }

    /**
     * Left empty: no state change, no finish and no loading change.
     */
    override fun onGetPaymentMethodsNothingToPay() {
    }

    /**
     * Same as onApplyVoucherSuccess for the ancillaries route, except it stores the ancillaries
     * summary. Here voucherDiscount is read without a fallback.
     */
    private fun onApplyVoucherSuccessNonBookingFlow(
        response: AncillariesSummaryResponse,
        paymentMethodsResponse: GetPaymentMethodsResponse
    ) {
        hideLoading()

        suitableForPaymentState.ancillariesSummaryResponse = response
        suitableForPaymentState.paymentMethodsResponse = paymentMethodsResponse
        suitableForPaymentState.selectedDiscount = SelectedDiscount(
            Discount.DiscountType.VOUCHER,
            presenterState!!.discountCode,
            response.voucherDiscount.remainingAmount
        )

        finish()
    }

    private fun onApplyVoucherNonBookingFlowError(errorResponse: HttpClientError) {
        hideLoading()
        getView()!!.showError(errorResponse)
    }

    /**
     * Session-level failures are handed to the view, which handles the navigation away.
     */
    override fun onLockedUserException() {
        getView()?.showLockedUserErrorAndNavigateToHome()
    }

    /**
     * Ends the full-Avios path started in checkFullAvios. The refreshed methods replace the stored
     * ones before finishing.
     */
    override fun onGetPaymentMethodsSuccess(response: GetPaymentMethodsResponse) {
        suitableForPaymentState.paymentMethodsResponse = response
        finish()
    }

    override fun onExpired(error: HttpClientError) {
        getView()?.showExpirationBookingDialogAndNavigateToBookingStart()
    }

    /**
     * Rebuilds the whole view model from the local and shared state on each change. It does
     * nothing when no view is attached.
     */
    private fun updateView() {
        getView()?.update(
            viewModelBuilder.build(
                presenterState!!,
                suitableForPaymentState
            )
        )
    }

    /**
     * Each known id casts value to its expected type and re-renders. For example, DISCOUNT_CODE
     * with "ABC" sets discountCode to "ABC". A value of the wrong type throws ClassCastException,
     * and any other id is ignored.
     */
    fun onViewUpdated(id: DiscountsViewController.Id, value: Any) {
        when (id) {
            DiscountsViewController.Id.DISCOUNT_CODE -> {
                presenterState!!.discountCode = value as String
                updateView()
            }
            DiscountsViewController.Id.DISCOUNT_TYPE -> {
                presenterState!!.selectedDiscountType = value as DiscountType
                updateView()
            }

            DiscountsViewController.Id.AVIOS_OFFER -> {
                presenterState!!.selectedAviosOfferId = value as String
                updateView()
            }
            else -> {
            }
        }
    }
}
