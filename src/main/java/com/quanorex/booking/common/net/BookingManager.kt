/*
 * Chains booking requests and routes their failures to listeners. Each public method starts a
 * request through BookingDao, VoucherDao, CommonsManager, UserManager or PaymentMethodsManager.
 * Within a chain, the next request starts only in the previous one's success callback, so the
 * steps run one after another. The listener hears only the final result, or the failure that
 * stopped the chain. Unhandled failures go to BaseManager.handleCommonServiceErrors with a
 * fallback lambda, mostly listener.onGenericError. The class also implements
 * SuitableForPaymentManager and CheckinAndSeatManager, so payment and seat code can drive the
 * booking flow through it.
 */
package com.quanorex.booking.common.net

import com.google.gson.Gson
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.booking.common.net.listeners.ApplyVoucherListener
import com.quanorex.booking.common.net.listeners.CreateOrderListener
import com.quanorex.booking.common.net.listeners.DeleteVoucherListener
import com.quanorex.booking.common.net.listeners.GetAvailabilityListener
import com.quanorex.booking.common.net.listeners.GetFareListener
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.vouchers.dao.VoucherDao
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetSeatMapListener
import com.quanorex.common.BaseManager
import com.quanorex.common.ancillaries.CheckinAndSeatManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.net.PaymentMethodsManager
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsListener
import com.quanorex.common.payment.common.net.listener.GetPaymentMethodsWithExtrasListener
import com.quanorex.common.payment.common.net.response.ModifyHoldOrderResponse
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest
import com.quanorex.core.services.avm.requests.GetFareRequest
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.GetAvailabilityRibbonResponse
import com.quanorex.core.services.avm.responses.GetFareResponse
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.orm.requests.CreateOrderRequest
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse
import com.quanorex.flightStatus.common.net.service.VoucherConditionRequest
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest
import javax.inject.Inject

/**
 * gson is not kept as a field; it is only handed to BaseManager.
 */
class BookingManager @Inject constructor(
        private val voucherDao: VoucherDao,
        private val bookingDao: BookingDao,
        private val commonsManager: CommonsManager,
        private val userManager: UserManager,
        private val paymentMethodsManager: PaymentMethodsManager,
        gson: Gson
) : BaseManager(gson), SuitableForPaymentManager, CheckinAndSeatManager {

    /**
     * The three voucher methods pass both lambdas unchanged to VoucherDao. Callers therefore get
     * the raw HttpClientError without common error handling.
     */
    fun getVoucherInfo(request: VoucherConditionRequest, success: (result: GetVoucherInfoResponse) -> Unit, failure: (error: HttpClientError) -> Unit) {
        voucherDao.getVoucherInfo(request, success, failure)
    }

    fun mergeVouchers(request: VoucherMergeRequest, success: (result: MergeVoucherResponse) -> Unit, failure: (error: HttpClientError) -> Unit) {
        voucherDao.mergeVouchers(request, success, failure)
    }

    fun mergeVouchersConfirm(request: VoucherMergeRequest, success: (result: MergeVoucherResponse) -> Unit, failure: (error: HttpClientError) -> Unit) {
        voucherDao.mergeVouchersConfirm(request, success, failure)
    }

    /**
     * Fare first, then the security information for the passengers (all fare passengers when
     * passengerIds is null), phone codes and, for a logged user, beneficiaries. Phone code and
     * beneficiary failures fall back to empty lists.
     */
    fun getFareAndRequiredInfo(request: GetFareRequest, passengerIds: List<String>?, isUserLogged: Boolean, listener: GetFareListener) {
        // When passengerIds is null, the ids come from the fare. For example, a fare with
        // passengers P1 and P2 asks security information for [P1, P2], while passengerIds [P2]
        // asks only for P2. A failure of the fare or the security call ends the chain in
        // onGenericError.
        bookingDao.getFare(request, { fare ->
            commonsManager.getSecurityInformationForPassenger(fare.responseId, passengerIds ?: fare.passengers.map { it.passengerId }, { security ->
                commonsManager.getPhoneCodes({ phoneCodes ->
                    getBeneficiaries(fare, security, phoneCodes, isUserLogged, listener)
                }, {
                    // Even after a phone code failure the chain goes on to the beneficiaries step,
                    // so the fare and security results are not lost.
                    getBeneficiaries(fare, security, emptyList(), isUserLogged, listener)
                }, listener)
            }, { error -> handleCommonServiceErrors(error, listener, { listener.onGenericError(it) }) }, listener)
        }, { error -> handleCommonServiceErrors(error, listener, { listener.onGenericError(it) }) })
    }

    /**
     * Last step of the fare chain. Each of its three branches calls onGetFareSuccess once, and a
     * non-logged user never triggers the beneficiaries request.
     */
    private fun getBeneficiaries(fare: GetFareResponse, security: GetSecurityInformationResponse, phoneCodes: List<PhoneCode>, isUserLogged: Boolean, listener: GetFareListener) {
        if (!isUserLogged) {
            listener.onGetFareSuccess(fare, security, phoneCodes, emptyList<Beneficiary>())
            return
        }
        userManager.getBeneficiaries({
            // orEmpty turns a null beneficiaries list into an empty one. The listener therefore
            // always receives a list.
            listener.onGetFareSuccess(fare, security, phoneCodes, it.beneficiaries.orEmpty())
        }, {
            listener.onGetFareSuccess(fare, security, phoneCodes, emptyList<Beneficiary>())
        })
    }

    /**
     * Errors the common handling leaves over (other than 410 and 409) end in onConfirmError.
     */
    fun createOrder(request: CreateOrderRequest, listener: CreateOrderListener) {
        // The response reaches onCreateOrderSuccess unchanged.
        bookingDao.createOrder(request, { listener.onCreateOrderSuccess(it) }, { error ->
            handleCommonServiceErrors(error, listener, { listener.onConfirmError() })
        })
    }

    /**
     * Nothing waits for the result; a failure is ignored.
     */
    fun deleteOrder(orderId: String?) {
        // A null id sends no request at all.
        if (orderId == null) return
        bookingDao.deleteOrder(orderId, {}, {})
    }

    override fun getPaymentMethodsWithExtras(orderId: String, issuingCountry: String, listener: GetPaymentMethodsWithExtrasListener, isUserLogged: Boolean) {
        // The listener itself receives the success results; only failures are wrapped here with
        // the common handling.
        paymentMethodsManager.getPaymentMethodsAndExtra(orderId, issuingCountry, listener, { error ->
            handleCommonServiceErrors(error, listener, { listener.onGenericError(it) })
        }, isUserLogged)
    }

    override fun getPaymentMethods(orderId: String, issuingCountry: String, listener: GetPaymentMethodsListener) {
        paymentMethodsManager.getPaymentMethods(orderId, issuingCountry, { listener.onGetPaymentMethodsSuccess(it) }, { error ->
            handleCommonServiceErrors(error, listener, { listener.onGenericError(it) })
        })
    }

    /**
     * Both lambdas go straight to BookingDao, so a failure reaches the caller raw and bypasses
     * handleCommonServiceErrors.
     */
    override fun modifyOnHold(flowId: String, success: (ModifyHoldOrderResponse) -> Unit, failure: (HttpClientError) -> Unit) {
        bookingDao.modifyOnHold(flowId, success, failure)
    }

    /**
     * A booking flow is closed by ignoring (deleting) its order.
     */
    override fun closeFlow(flowId: String) {
        // The flow id is used as the order id to delete.
        deleteOrder(flowId)
    }

    /**
     * 412, 404, 409 and 400 go to onFailureGettingSeatMap; other errors to the common handling.
     */
    override fun getSeatMap(flowId: String, segmentId: String, listener: GetSeatMapListener) {
        // The segment id is passed back with the response so the listener knows which segment it
        // belongs to. For example, an ErrorResponse with code 404 goes to onFailureGettingSeatMap,
        // while code 500 or an error that is not an ErrorResponse goes to the common handling.
        bookingDao.getSeatMap(flowId, segmentId, { listener.onGetSeatMapSuccess(segmentId, it) }, { error ->
            if (error is ErrorResponse && error.code in listOf(412, 404, 409, 400)) listener.onFailureGettingSeatMap(error)
            else handleCommonServiceErrors(error, listener, { listener.onGenericError(it) })
        })
    }

    /**
     * A booking has no boarding passes yet: the booking service tree has no call for them.
     */
    override fun getBoardingPasses(flowId: String, listener: GetBoardingPassesListener) {
        // Callers get an exception thrown at once, not a listener callback.
        throw UnsupportedOperationException("No boarding passes in the booking flow")
    }

    /**
     * Applies the voucher, then fetches the payment methods for the changed order; the listener
     * gets both.
     */
    fun applyVoucher(orderId: String, voucherId: String, issuingCountry: String, listener: ApplyVoucherListener) {
        // Passes a no-op onFinished.
        applyVoucherDumbo(orderId, voucherId, issuingCountry, {}, listener)
    }

    /**
     * Same as applyVoucher; onFinished runs after the listener got the result.
     */
    fun applyVoucherDumbo(orderId: String, voucherId: String, issuingCountry: String, onFinished: () -> Unit, listener: ApplyVoucherListener) {
        // The order from the voucher call is kept in the closure and delivered together with the
        // payment methods for the same orderId. A failure at either step ends in onGenericError,
        // and onFinished never runs.
        bookingDao.applyVoucher(orderId, voucherId, { order ->
            paymentMethodsManager.getPaymentMethods(orderId, issuingCountry, {
                listener.onApplyVoucherSuccess(order, it)
                onFinished()
            }, { error -> handleCommonServiceErrors(error, listener, { listener.onGenericError(it) }) })
        }, { error -> handleCommonServiceErrors(error, listener, { listener.onGenericError(it) }) })
    }

    fun deleteVoucher(orderId: String, voucherId: String, issuingCountry: String, listener: DeleteVoucherListener) {
        // Same chain as applyVoucherDumbo, but with no completion hook.
        bookingDao.deleteVoucher(orderId, voucherId, { order ->
            paymentMethodsManager.getPaymentMethods(orderId, issuingCountry, {
                listener.onDeleteVoucherSuccess(order, it)
            }, { error -> handleCommonServiceErrors(error, listener, { listener.onGenericError(it) }) })
        }, { error -> handleCommonServiceErrors(error, listener, { listener.onGenericError(it) }) })
    }

    /**
     * Declared as fun interfaces so Kotlin lambdas can be passed, as getAvailabilityAndRibbon does
     * for AvailabilitySuccess.
     */
    fun interface AvailabilitySuccess {
        fun apply(response: GetAvailabilityResponse, search: BookingSearch)
    }

    fun interface AvailabilityAndRibbonSuccess {
        fun apply(response: GetAvailabilityResponse, ribbonResponse: GetAvailabilityRibbonResponse, search: BookingSearch)
    }

    /**
     * The search is handed back with the response unchanged.
     */
    fun getAvailability(request: GetAvailabilityRequest, search: BookingSearch, success: AvailabilitySuccess, listener: GetAvailabilityListener) {
        // Results go to success, not to listener.onGetAvailabilitySuccess; the listener only
        // receives errors.
        bookingDao.getAvailability(request, { success.apply(it, search) }, { error ->
            handleCommonServiceErrors(error, listener, { listener.onGenericError(it) })
        })
    }

    /**
     * Availability for request, then the ribbon for ribbonRequest; both responses reach success together.
     */
    fun getAvailabilityAndRibbon(request: GetAvailabilityRequest, ribbonRequest: GetAvailabilityRequest, search: BookingSearch, success: AvailabilityAndRibbonSuccess, listener: GetAvailabilityListener) {
        // The ribbon request starts only after availability succeeds. The inner search parameter
        // is ignored because the outer search is captured. If the ribbon fails, onGenericError
        // fires and success is never called, even though availability succeeded.
        getAvailability(request, search, { response, _ ->
            bookingDao.getAvailabilityRibbon(ribbonRequest, { ribbonResponse -> success.apply(response, ribbonResponse, search) }, { error ->
                handleCommonServiceErrors(error, listener, { listener.onGenericError(it) })
            })
        }, listener)
    }

    /**
     * A failure is ignored; the ribbon is then simply not shown.
     */
    fun getRibbonAvailability(request: GetAvailabilityRequest, success: SuccessCallback<GetAvailabilityRibbonResponse>) {
        // success is the caller's own SuccessCallback, passed on unchanged.
        bookingDao.getAvailabilityRibbon(request, success, FailureCallback.EMPTY())
    }
}
