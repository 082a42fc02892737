/*
 * Forwards trip and order operations to tripsDao, or to commonsManager for security details, and
 * hands each result back through the caller's callbacks or listener. Failures take one of three
 * routes: straight to the caller's failure lambda (import retrieval, special needs), through the
 * inherited handleCommonServiceErrors with a BaseServiceListener (accepting changes and the refund
 * methods), or through a FailureCallbackImpl built from an interceptor map (on-hold deletion,
 * contact info, security information). Only the security lookup chains two requests, so its
 * success fires after both have returned.
 */
package com.quanorex.trips.common.net

import com.google.gson.Gson
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.common.BaseManager
import com.quanorex.common.net.listeners.BaseServiceListener
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.net.callbacks.FailureCallbackImpl
import com.quanorex.core.net.interceptors.ErrorInterceptor
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest
import com.quanorex.core.services.orm.requests.ChangeSpecialNeedsRequest
import com.quanorex.core.services.orm.requests.ConfirmRefundRequest
import com.quanorex.core.services.orm.requests.listeners.ChangeOrderContactInfoListener
import com.quanorex.core.services.orm.requests.listeners.DeleteOnHoldOrderListener
import com.quanorex.core.services.orm.responses.CalculateCashRefundResponse
import com.quanorex.core.services.orm.responses.CalculateVoucherRefundResponse
import com.quanorex.core.services.orm.responses.ConfirmCashRefundResponse
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import javax.inject.Inject

/**
 * The Gson instance is only handed to BaseManager; this class keeps no state of its own beyond its
 * injected collaborators.
 */
class TripsManager @Inject constructor(
		private val tripsDao: TripsDao,
        private val interceptorFactory: TripsFailureInterceptorFactory,
        gson: Gson,
		private val commonsManager: CommonsManager
    ) : BaseManager(gson) {

	/**
	 * Both lambdas only pass the response or error through unchanged, so no common error handling
	 * applies to import retrieval.
	 */
	fun retrieveImportOrderOnBackground(locator: String, surname: String, callback: (RetrieveOrderResponse) -> Unit, failureCallBack: (HttpClientError) -> Unit) {
		tripsDao.retrieveImportOrder(locator, surname,
				successCallback = { response -> callback.invoke(response) },
				failureCallback = { error -> failureCallBack.invoke(error) })
	}

	fun deleteOnHoldOrder(flowId: String?, deleteOnHoldOrderListener: DeleteOnHoldOrderListener) {
        // The non-null assertion throws NullPointerException for a null flowId before any request
        // is made.
        tripsDao.deleteOnHoldOrder(
                flowId!!,
                { deleteOnHoldOrderListener.onDeleteOnHoldOrderSuccess() },
                FailureCallbackImpl(deleteOnHoldOrderListener, interceptorFactory.getDefaultServiceInterceptors(deleteOnHoldOrderListener))
        )
    }

    fun acceptChanges(
            flowId: String,
            success: (RetrieveOrderResponse) -> Unit,
            failure: (HttpClientError) -> Unit,
            baseServiceListener: BaseServiceListener) {

        tripsDao.acceptChanges(
                flowId,
                success,
                {
                    // Every error from acceptChanges goes through handleCommonServiceErrors
                    // together with baseServiceListener and the caller's failure lambda.
                    handleCommonServiceErrors(it, baseServiceListener, failure)
                }
        )
    }

	/**
	 * Chains two lookups: security information first, then the country list, and reports success
	 * only when both have answered.
	 */
	fun getSecurityInformationForPassengers(
	        checkinId: String?,
            passengersId: List<String>?,
            listener: GetSecurityInformationListener
    ) {
		// Error code 9999 is reported straight to the listener
		val interceptors = HashMap<Int, ErrorInterceptor>()
		// Only this one code is mapped here; unlike deleteOnHoldOrder, the default interceptors
		// from interceptorFactory are not added.
		interceptors[FailureCallbackImpl.DEFAULT_ERROR_CODE] = ErrorInterceptor { error ->
			listener.onGetSecurityInformationError(error as HttpClientError)
		}
		// The same failure handler serves both the security and the countries request, so either
		// failure reaches the listener the same way.
		val impl = FailureCallbackImpl(listener, interceptors)
		// Null checkinId or passengersId throws before the request; sec and countries are asserted
		// non-null when success is reported.
		commonsManager.getSecurityInformationForPassenger(
                checkinId!!,
                passengersId!!,
                success = { sec ->
                    commonsManager.getCountries(
                            success = { countries -> listener.onGetSecurityInformationSuccess(sec!!, countries!!) },
                            failure = { impl.apply(it) },
                            listener = listener
                    )
                },
                failure = { impl.apply(it) },
                listener = listener
        )
	}

    fun calculateRefund(
            flowId: String,
            success: (CalculateVoucherRefundResponse) -> Unit,
            failure: (HttpClientError) -> Unit,
            baseServiceListener: BaseServiceListener
    ) {
	    // Voucher refund calculation; failures take the same common-error route as acceptChanges.
	    tripsDao.calculateRefund(
	            flowId,
                success,
                { handleCommonServiceErrors(it, baseServiceListener, failure) }
        )
    }

	fun calculateCashRefund(
            flowId: String,
            success: (CalculateCashRefundResponse) -> Unit,
            failure: (HttpClientError) -> Unit,
            baseServiceListener: BaseServiceListener
    ) {
        // Same flow as calculateRefund, but yields a cash refund calculation.
        tripsDao.calculateCashRefund(
                flowId,
                success,
                { handleCommonServiceErrors(it, baseServiceListener, failure) }
        )
    }

	fun confirmCashRefund(
        request: ConfirmRefundRequest,
        success: (ConfirmCashRefundResponse) -> Unit,
        failure: (HttpClientError) -> Unit,
        baseServiceListener: BaseServiceListener
    ) {
	    // Takes a full ConfirmRefundRequest rather than a flowId.
	    tripsDao.confirmCashRefund(
	            request,
                success,
                { handleCommonServiceErrors(it, baseServiceListener, failure) }
        )
    }

    fun confirmRefund(
            request: ConfirmRefundRequest,
            success: (CalculateVoucherRefundResponse) -> Unit,
            failure: (HttpClientError) -> Unit,
            baseServiceListener: BaseServiceListener
    ) {
        // Unlike confirmCashRefund, success here yields a CalculateVoucherRefundResponse.
        tripsDao.confirmRefund(
                request,
                success,
                { handleCommonServiceErrors(it, baseServiceListener, failure) }
        )
    }

    fun changeOrderContactInfo(
            flowId: String,
            changeOrderContactInfoRequest: ChangeOrderContactInfoRequest,
            listener: ChangeOrderContactInfoListener
    ) {
        // Errors are resolved by the default interceptors for this listener before falling back to
        // the listener itself.
        val callback = FailureCallbackImpl(listener, interceptorFactory.getDefaultServiceInterceptors(listener))

        tripsDao.changeOrderContactInfo(
                flowId,
                changeOrderContactInfoRequest,
                { listener.onChangeOrderContactInfoSuccess(it) },
                callback
        )
    }

	fun changeSpecialNeeds(orderId: String?, changeSpecialNeedsRequest: ChangeSpecialNeedsRequest, success: (success: RetrieveOrderResponse) -> Unit, failure: (failure: HttpClientError) -> Unit) {
		// A null orderId throws NullPointerException; failures bypass handleCommonServiceErrors
		// and go straight to the caller.
		tripsDao.changeSpecialNeeds(orderId!!, changeSpecialNeedsRequest, success, failure)
	}
}
