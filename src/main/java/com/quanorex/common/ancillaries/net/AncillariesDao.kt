/*
 * Data-access layer for order and check-in extras: insurance, baggage, seats, special meals,
 * flexibility, priority boarding, vouchers, and paying and issuing. Each method builds a call on
 * the injected AncillariesService and enqueues it with a callback from CallbackSplitter. That
 * callback routes the outcome to a success callback or to a failure callback. The outcome reaches
 * callers only through these callbacks. The pay-and-issue methods use splitWithCode or
 * splitWithRetry, so their success callback also receives an Int code.
 */
package com.quanorex.common.ancillaries.net

import com.quanorex.android.data.HttpClientError
import com.quanorex.checkin.net.requests.PutInsuranceRequest
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.services.ass.requests.PayAndIssueRequest
import com.quanorex.core.services.ass.requests.ancillaries.DeleteAncillaryItem
import com.quanorex.core.services.ass.requests.ancillaries.PutBaggageRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutFlexibilityRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutPriorityBoardingRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSeatRequest
import com.quanorex.core.services.ass.requests.ancillaries.PutSpecialMealsRequest
import com.quanorex.core.services.ass.responses.PayAndIssueResponse
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse
import com.quanorex.core.services.ass.responses.ancillaries.DeleteAncillariesResponse
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse
import com.quanorex.core.services.ass.services.AncillariesService
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

/**
 * Holds no state beyond its two injected collaborators.
 */
class AncillariesDao
@Inject constructor(
	private val callbackSplitter: CallbackSplitter,
	private val ancillariesService: AncillariesService
) {

	/*GET*/

	fun getAncillaries(orderId: String, success: (GetAncillariesResponse) -> Unit, failure: (HttpClientError) -> Unit) =
		ancillariesService.getAncillaries(orderId).enqueue(callbackSplitter.split(success, failure))

	// Unlike getAncillaries, this passes country and a fixed "INSURANCE" type argument, so no
	// other type can be requested through this method.
	fun getInsuranceAncillaries(orderId: String, country: String, success: (GetAncillariesResponse) -> Unit, failure: (HttpClientError) -> Unit) =
			ancillariesService.getInsuranceAncillary(orderId, country,"INSURANCE").enqueue(callbackSplitter.split(success, failure))

	fun getAncillariesSummary(orderId: String, success: (AncillariesSummaryResponse) -> Unit, failure: (HttpClientError) -> Unit) =
		ancillariesService.getAncillariesSummary(orderId).enqueue(callbackSplitter.split(success, failure))

	// The email is wrapped in RequestEmail before it is sent. Validating and deleting a voucher
	// both answer with an AncillariesSummaryResponse, so callers can refresh the summary from
	// either one.
	fun validateVoucher(orderId: String, voucherId: String, email: String, success: (AncillariesSummaryResponse) -> Unit, failure: (HttpClientError) -> Unit) =
		ancillariesService.validateVoucher(orderId, voucherId, RequestEmail(email)).enqueue(callbackSplitter.split(success, failure))

	fun deleteVoucher(orderId: String, voucherId: String, success: (AncillariesSummaryResponse) -> Unit, failure: (HttpClientError) -> Unit) =
		ancillariesService.deleteVoucher(orderId, voucherId).enqueue(callbackSplitter.split(success, failure))

	fun deleteAncillaries(
			flowId: String,
			ancillariesToDelete: List<DeleteAncillaryItem>,
			successCallback: (DeleteAncillariesResponse) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {

		// Keyed by flowId rather than by an order or check-in id. The whole list goes in one call,
		// so a single success or failure covers all items.
		ancillariesService.deleteAncillaries(flowId, ancillariesToDelete)
			.enqueue(callbackSplitter.split(successCallback, failureCallback))
	}

	/*PUT*/
	fun putInsuranceWithForm(
			checkinId: String,
			request: List<PutInsuranceRequest>,
			successCallback: (Void?) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {
		// The wrapping lambdas only forward to the given callbacks. Success carries Void?, so
		// callers learn only that the call succeeded and get no returned data.
		ancillariesService.putInsuranceWithForm(checkinId, request).enqueue(
			callbackSplitter.split({ data -> successCallback.invoke(data) },
				{ error -> failureCallback.invoke(error) })
		)
	}

	// The put methods from here to priority boarding all follow putInsuranceWithForm: one service
	// call per ancillary kind, sending the whole request list for checkinId.
	fun putBaggageAncillary(
			checkinId: String,
			request: List<PutBaggageRequest>,
			successCallback: (Void?) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {

		ancillariesService.putBaggage(checkinId, request).enqueue(
			callbackSplitter.split({ data -> successCallback.invoke(data) },
				{ error -> failureCallback.invoke(error) })
		)
	}

	fun putSeatAncillary(
			checkinId: String,
			request: List<PutSeatRequest>,
			successCallback: (Void?) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {

		ancillariesService.putSeat(checkinId, request).enqueue(
			callbackSplitter.split({ data -> successCallback.invoke(data) },
				{ error -> failureCallback.invoke(error) })
		)
	}

	fun putFlexibilityAncillary(
			checkinId: String,
			request: List<PutFlexibilityRequest>,
			successCallback: (Void?) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {

		ancillariesService.putFlexibility(checkinId, request).enqueue(
			callbackSplitter.split({ data -> successCallback.invoke(data) },
				{ error -> failureCallback.invoke(error) })
		)
	}

	fun putSpecialsMealsAncillary(
			checkinId: String,
			request: List<PutSpecialMealsRequest>,
			successCallback: (Void?) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {

		ancillariesService.putSpecialMeals(checkinId, request).enqueue(
			callbackSplitter.split({ data -> successCallback.invoke(data) },
				{ error -> failureCallback.invoke(error) })
		)
	}

	fun putPriorityBoardingAncillary(
		checkinId: String,
		request: List<PutPriorityBoardingRequest>,
		successCallback: (Void?) -> Unit,
		failureCallback: (HttpClientError) -> Unit) {

		ancillariesService.putPriorityBoarding(checkinId, request).enqueue(
			callbackSplitter.split({ data -> successCallback.invoke(data) },
				{ error -> failureCallback.invoke(error) })
		)
	}

	fun postPayAndIssue(
			checkinId: String,
			request: PayAndIssueRequest,
			successCallback: (PayAndIssueResponse, Int) -> Unit,
			failureCallback: (HttpClientError) -> Unit) {

		// splitWithCode also passes the Int code to the success callback, so callers can tell
		// apart successful outcomes that share one PayAndIssueResponse type.
		ancillariesService.payAndIssue(checkinId, request).enqueue(
			callbackSplitter.splitWithCode(
				{ data, code ->  successCallback.invoke(data, code)
				}, { error -> failureCallback.invoke(error) })
		)
	}

	fun postPayAndIssueDetails(
		checkinId: String,
		request: PayAndIssueRequest,
		successCallback: (PayAndIssueResponse, Int) -> Unit,
		failureCallback: (HttpClientError) -> Unit) {

		// Same as postPayAndIssue, except that it calls payAndIssueDetails with the same request
		// type.
		ancillariesService.payAndIssueDetails(checkinId, request).enqueue(
			callbackSplitter.splitWithCode(
				{ data, code ->  successCallback.invoke(data, code)
				}, { error -> failureCallback.invoke(error) })
		)
	}

	// Read variant: payAndIssue is called with only checkinId and no request body. The failure
	// side takes a FailureCallback rather than a lambda.
	fun getPayAndIssue(checkinId: String, successCallback: (PayAndIssueResponse, Int) -> Unit,
					   failureCallback: FailureCallback, retry: Boolean = true) {

		// retry defaults to true and selects the splitWithRetry callback. Passing false uses a
		// plain splitWithCode callback instead.
		if (retry) {
			ancillariesService.payAndIssue(checkinId).enqueue(
				callbackSplitter.splitWithRetry(successCallback, failureCallback)
			)
		} else {
			ancillariesService.payAndIssue(checkinId).enqueue(
				callbackSplitter.splitWithCode(successCallback, failureCallback))
		}
	}
}
