/*
 * Retrofit API for customer identifier lookups: each method posts a CustomerIdentifierRequest body
 * and returns a Call of CustomerIdentifierResponse that runs only when executed or enqueued.
 */
package com.quanorex.core.services.cim

import com.quanorex.core.services.cim.requests.CustomerIdentifierRequest
import com.quanorex.core.services.cim.responses.CustomerIdentifierResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerInteractionManagementService {
    @POST("customers/search/identifiers")
    fun getCustomerIdentifier(
        @Body request: CustomerIdentifierRequest
    ): Call<CustomerIdentifierResponse>

    @POST("customers/identifiers")
    fun getCustomerIdentifierSingleAttribute(
        @Body request: CustomerIdentifierRequest
    ): Call<CustomerIdentifierResponse>

    /**
     * Same endpoint, body and return type as getCustomerIdentifierSingleAttribute, so both send
     * identical requests.
     */
    @POST("customers/identifiers")
    fun getCustomerIdentifierSingleAttributeCrashAvoid(
        @Body request: CustomerIdentifierRequest
    ): Call<CustomerIdentifierResponse>
}
