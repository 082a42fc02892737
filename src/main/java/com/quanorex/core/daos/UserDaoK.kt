/*
 * Looks up a customer identifier through the customer interaction management service. A flag
 * chooses one of two endpoints, and callbackSplitter wraps the caller's lambdas for the enqueued
 * call.
 */
package com.quanorex.core.daos

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.cim.CustomerInteractionManagementService
import com.quanorex.core.services.cim.requests.CustomerIdentifierRequest
import com.quanorex.core.services.cim.responses.CustomerIdentifierResponse
import com.quanorex.core.utils.CallbackSplitter
import javax.inject.Inject

class UserDaoK @Inject constructor(
    private val customerInteractionManagementService: CustomerInteractionManagementService,
    private val callbackSplitter: CallbackSplitter
) {

    companion object {
        private const val IBP_PROGRAMME_ID = "IBP"
    }

    /**
     * The request parameter is nullable, but both branches apply !! to it, so a null request
     * throws NullPointerException before any call is enqueued.
     */
    fun getCustomerIdentifier(
        customerIdentifierRequest: CustomerIdentifierRequest?,
        successCallback: (CustomerIdentifierResponse) -> Unit,
        failureCallback: (HttpClientError) -> Unit,
        isSingleAttribute: Boolean) {

        if (!isSingleAttribute) {
            customerInteractionManagementService.getCustomerIdentifier(customerIdentifierRequest!!)
                .enqueue(
                    callbackSplitter.splitNullable(successCallback, failureCallback))
        } else {
            // This branch differs from the other only in the service method called; the request
            // and callbacks are passed the same way.
            customerInteractionManagementService.getCustomerIdentifierSingleAttributeCrashAvoid(
                customerIdentifierRequest!!).enqueue(
                    callbackSplitter.splitNullable(successCallback, failureCallback))

        }
    }


}
