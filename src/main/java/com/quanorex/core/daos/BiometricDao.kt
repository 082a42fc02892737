/*
 * Wraps BiometricService calls for callers that want plain success and failure handlers instead of
 * a call callback. Each method builds the service call, asks callbackSplitter for a callback that
 * routes the outcome to those handlers, and enqueues it, so results arrive later through the
 * handlers rather than as a return value. @Singleton makes one instance shared within its
 * injection component.
 */
package com.quanorex.core.daos

import com.quanorex.android.data.HttpClientError
import com.quanorex.core.net.callbacks.FailureCallback
import com.quanorex.core.net.callbacks.SuccessCallback
import com.quanorex.core.net.requests.AssociateBoardingCardRequest
import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.net.requests.GetBiometricTokenRequest
import com.quanorex.core.net.requests.ValidatePassengerRequest
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.net.responses.GetBiometricDataResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.net.responses.ValidatePassengerResponse
import com.quanorex.core.net.services.BiometricService
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiometricDao @Inject constructor(
        private val biometricService: BiometricService,
        private val callbackSplitter: CallbackSplitter
) {
	
	fun getAllowedDocuments(success: (GetAllowedDocumentsResponse) -> Unit, failure: (HttpClientError) -> Unit) {
		biometricService.getBiometricAllowedDocuments().enqueue(callbackSplitter.split(success, failure))
	}
	
	fun getBiometricToken(request: GetBiometricTokenRequest, success: (GetBiometricTokenResponse) -> Unit, failure: (HttpClientError) -> Unit) {
		biometricService.getBiometricToken(request).enqueue(callbackSplitter.split(success, failure))
	}
	
	/**
	 * Uses splitWithCode, so the success handler gets an Int alongside the response body, unlike
	 * the other methods, whose success handlers get only the body.
	 */
	fun getBiometricData(getBiometricDataRequest: GetBiometricDataRequest, success: (GetBiometricDataResponse, Int) -> Unit, failure: (HttpClientError) -> Unit) {
		biometricService.getBiometricData(getBiometricDataRequest).enqueue(callbackSplitter.splitWithCode(success, failure))
	}
	
	fun validatePassenger(validatePassengerRequest: ValidatePassengerRequest, success: (ValidatePassengerResponse) -> Unit, failure: (HttpClientError) -> Unit) {
		biometricService.validatePassenger(validatePassengerRequest).enqueue(callbackSplitter.split(success, failure))
	}
	
	/**
	 * Success is typed SuccessCallback of Void, so no response body is delivered; these last two
	 * methods take callback interfaces instead of lambdas.
	 */
	fun associateBiometricBoardingCard(associateBoardingCardRequest: AssociateBoardingCardRequest, success: SuccessCallback<Void>, callback: FailureCallback) {
		biometricService.associateBiometricBoardingCard(associateBoardingCardRequest).enqueue(callbackSplitter.split(success, callback))
	}
	
	/**
	 * The transaction ID is handed to the service unchanged, with no check for blank or empty
	 * values.
	 */
	fun deleteTransaction(transactionID: String, success: SuccessCallback<Void>, callback: FailureCallback) {
		biometricService.deleteTransaction(transactionID).enqueue(callbackSplitter.split(success, callback))
	}
	
}
