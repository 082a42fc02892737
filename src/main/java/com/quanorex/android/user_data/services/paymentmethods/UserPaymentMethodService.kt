/*
 * Lists, creates, updates and deletes the user's payment methods; every path shares one template
 * whose leading version segment each call fills from a defaulted parameter.
 */
package com.quanorex.android.user_data.services.paymentmethods

import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UpdateCardRequest
import com.quanorex.android.user_data.dto.paymentmethods.UserPaymentMethodDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserPaymentMethodService {
    /**
     * Listing defaults to v2 while the writes default to v1, giving "v2/profile/payment-methods"
     * here.
     */
    @GET(PAYMENT_METHOD_BASE_URL)
    suspend fun getUserPaymentMethodList(
        @Path("version") version: String = "v2"
    ): UserPaymentMethodDTO

    /**
     * Because version comes first, callers keeping its default must pass later arguments by name,
     * e.g. createPaymentMethod(createCardRequest = request).
     */
    @POST(PAYMENT_METHOD_BASE_URL)
    suspend fun createPaymentMethod(
        @Path("version") version: String = "v1",
        @Body createCardRequest: CreateCardRequest
    )

    @PUT("$PAYMENT_METHOD_BASE_URL/{id}")
    suspend fun updatePaymentMethod(
        @Path("version") version: String = "v1",
        @Path("id") paymentMethodId: String,
        @Body creditCard: UpdateCardRequest
    )

    /**
     * Only deletion also needs the session token and security code headers; id 42 requests
     * "v1/profile/payment-methods/42".
     */
    @DELETE("$PAYMENT_METHOD_BASE_URL/{id}")
    suspend fun deletePaymentMethod(
        @Path("version") version: String = "v1",
        @Header("x-miiberia-session-token") sessionToken: String,
        @Header("x-miiberia-security-code") securityCode: String,
        @Path("id") paymentMethodId: String,
    )

    companion object {
        private const val PAYMENT_METHOD_BASE_URL = "{version}/profile/payment-methods"
    }
}
