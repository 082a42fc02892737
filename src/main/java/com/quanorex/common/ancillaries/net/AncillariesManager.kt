/*
 * Wraps ancillary and voucher network calls made through AncillariesDao and shapes their error
 * paths for callers. The get, delete and put methods pass the caller's success callback straight
 * to the DAO and only wrap the failure path, handing each error to a handler inherited from
 * BaseManager together with the caller's ExpirableListener. The two voucher methods chain two
 * requests: after the voucher call succeeds, payment methods are fetched from PaymentDao, and both
 * responses are delivered to success together. A failure at either voucher step goes directly to
 * the caller's failure callback, without the inherited handlers.
 */
package com.quanorex.common.ancillaries.net

import com.google.gson.Gson
import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.requests.PutInsuranceRequest
import com.quanorex.common.BaseManager
import com.quanorex.common.payment.common.net.PaymentDao
import com.quanorex.core.services.ass.requests.ancillaries.DeleteAncillaryItem
import com.quanorex.core.services.ass.requests.ancillaries.PutBaggageRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutFlexibilityRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutPriorityBoardingRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSeatRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSpecialMealsRequest
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.DeleteAncillariesResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse
import com.quanorex.core.utils.NetworkUtils
import javax.inject.Inject

/**
 * Dependencies are injected; gson is passed on to BaseManager rather than kept as a field of this
 * class.
 */
class AncillariesManager @Inject constructor(private val ancillariesDao: AncillariesDao,
    private val paymentDao: PaymentDao,
    private val networkUtils: NetworkUtils,
    gson: Gson) : BaseManager(gson) {

    fun getAncillariesSummary(flowId: String,
        success: (AncillariesSummaryResponse) -> Unit,
        failureCallback: (HttpClientError) -> Unit,
        listener: ExpirableListener) {

        // The summary response reaches success unchanged; only errors are routed through
        // handleCommonServiceErrors.
        ancillariesDao.getAncillariesSummary(flowId, success) {
            error ->
            handleCommonServiceErrors(error, listener, failureCallback)
        }
    }

    /**
     * handleAllErrors defaults to false when callers omit it.
     */
    fun getAncillaries(flowId: String,
        success: (GetAncillariesResponse) -> Unit,
        failureCallback: (HttpClientError) -> Unit,
        listener: ExpirableListener,
        handleAllErrors: Boolean = false) {

        // This is the only method whose errors go to handleError, which also receives the
        // handleAllErrors flag, instead of handleCommonServiceErrors.
        ancillariesDao.getAncillaries(flowId, success) {
            error ->
            handleError(error, listener, failureCallback, handleAllErrors)
        }
    }

    fun getInsuranceAncillaries(flowId: String,
        country: String,
        success: (GetAncillariesResponse) -> Unit,
        failureCallback: (HttpClientError) -> Unit,
        listener: ExpirableListener) {

        // Same pattern as the other fetches, with country passed through to the DAO alongside
        // flowId.
        ancillariesDao.getInsuranceAncillaries(flowId, country, success) {
            error ->
            handleCommonServiceErrors(error, listener, failureCallback)
        }
    }

    fun deleteAncillaries(flowId: String,
        ancillariesToDelete: List<DeleteAncillaryItem>,
        success: (DeleteAncillariesResponse) -> Unit,
        failureCallback: ((HttpClientError) -> Unit)?,
        listener: ExpirableListener) {

        // failureCallback may be null; it is then replaced by a lambda that does nothing, so the
        // handler always gets a non-null callback and the error reaches only the handler and the
        // listener.
        ancillariesDao.deleteAncillaries(flowId, ancillariesToDelete, success) {
            error ->
            handleCommonServiceErrors(error, listener, failureCallback ?: { _: HttpClientError -> })
        }
    }

    /**
     * Put methods hand success a Void?, so callers learn only that the request completed and
     * receive no response data.
     */
    fun putInsuranceWithForm(flowId: String, request: List<PutInsuranceRequest>, success: (Void?) -> Unit,
        failure: (HttpClientError) -> Unit, listener: ExpirableListener) {

        ancillariesDao.putInsuranceWithForm(flowId, request, success) {
            error ->
            handleCommonServiceErrors(error, listener, failure)
        }
    }

    fun putBaggageAncillary(flowId: String,
        request: List<PutBaggageRequest>,
        success: (Void?) -> Unit,
        failure: (HttpClientError) -> Unit,
        listener: ExpirableListener) {

        ancillariesDao.putBaggageAncillary(flowId, request, success) {
            error ->
            handleCommonServiceErrors(error, listener, failure)
        }
    }

    fun putSeatAncillary(flowId: String, request: List<PutSeatRequest>, success: (Void?) -> Unit,
        failure: (HttpClientError) -> Unit, listener: ExpirableListener) {

        ancillariesDao.putSeatAncillary(flowId, request, success) {
            error ->
            handleCommonServiceErrors(error, listener, failure)
        }
    }

    fun putFlexibilityAncillary(flowId: String, request: List<PutFlexibilityRequest>,
        success: (Void?) -> Unit, failure: (HttpClientError) -> Unit, listener: ExpirableListener) {

        ancillariesDao.putFlexibilityAncillary(flowId, request, success) {
            error ->
            handleCommonServiceErrors(error, listener, failure)
        }
    }

    fun putSpecialMealsAncillary(flowId: String, request: List<PutSpecialMealsRequest>,
        success: (Void?) -> Unit, failure: (HttpClientError) -> Unit, listener: ExpirableListener) {

        // The DAO method called here is named putSpecialsMealsAncillary, which differs from this
        // manager method's name.
        ancillariesDao.putSpecialsMealsAncillary(flowId, request, success) {
            error ->
            handleCommonServiceErrors(error, listener, failure)
        }
    }

    fun putPriorityBoardingAncillary(flowId: String, request: List<PutPriorityBoardingRequest>,
        success: (Void?) -> Unit, failure: (HttpClientError) -> Unit, listener: ExpirableListener) {

        ancillariesDao.putPriorityBoardingAncillary(flowId, request, success) {
            error ->
            handleCommonServiceErrors(error, listener, failure)
        }
    }

    fun deleteVoucher(orderId: String,
        voucherId: String,
        countryId: String,
        success: (AncillariesSummaryResponse, GetPaymentMethodsResponse) -> Unit,
        failure: (HttpClientError) -> Unit) {
        // The payment-methods request starts only after the voucher deletion succeeds, so the two
        // requests always run one after the other.
        ancillariesDao.deleteVoucher(orderId, voucherId, {
            response ->
            paymentDao.getPaymentMethods(orderId, countryId, {
                paymentMethodsResponse ->
                success(response!!, paymentMethodsResponse)
            }, {
                error ->
                failure(error)
            })
        }, {
            // Voucher errors bypass handleCommonServiceErrors; no listener is taken by this
            // method.
            e ->
            failure(e)
        })
    }

    fun applyVoucher(orderId: String,
        voucherId: String,
        email: String,
        paymentCountry: String,
        success: (AncillariesSummaryResponse, GetPaymentMethodsResponse) -> Unit,
        failure: (HttpClientError) -> Unit) {
        // The voucher is checked through validateVoucher using email, and paymentCountry then
        // serves as the country for the payment-methods request.
        ancillariesDao.validateVoucher(orderId, voucherId, email, {
            response ->
            paymentDao.getPaymentMethods(orderId, paymentCountry, {
                paymentMethodsResponse ->
                success(response!!, paymentMethodsResponse)
            }, {
                // If the payment-methods request fails, failure is called, and nothing in this
                // method reverses the voucher step that already succeeded.
                error ->
                failure(error)
            })
        }, {
            e ->
            failure(e)
        })
    }
}
