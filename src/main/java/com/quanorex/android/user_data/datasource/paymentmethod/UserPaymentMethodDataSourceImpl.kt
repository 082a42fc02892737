/*
 * Forwards the current user's payment-method create, list, update and delete operations to the
 * service, one suspend call each. On any exception, every method throws whatever the security
 * error handler returns for it, so callers never see the raw service exception unless the handler
 * returns it. No state is kept between calls.
 */
package com.quanorex.android.user_data.datasource.paymentmethod

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.DeleteUserPaymentMethodRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UpdateCardRequest
import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler
import com.quanorex.android.user_data.dto.paymentmethods.UserPaymentMethodDTO
import com.quanorex.android.user_data.services.paymentmethods.UserPaymentMethodService

import javax.inject.Inject

class UserPaymentMethodDataSourceImpl @Inject constructor(
    private val service: UserPaymentMethodService,
    private val securityDataSourceErrorHandler: UserSecurityDataSourceErrorHandler
) : RemoteDataSource {

    /**
     * Returns nothing, so success means only that no exception was thrown.
     */
    suspend fun createPaymentMethod(request: CreateCardRequest) {
        try {
            service.createPaymentMethod(createCardRequest = request)
        } catch (e: Exception) {
            throw securityDataSourceErrorHandler.handle(e)
        }
    }
    suspend fun getUserPaymentMethodList(): UserPaymentMethodDTO {
        try {
            return service.getUserPaymentMethodList()
        } catch (e: Exception) {
            throw securityDataSourceErrorHandler.handle(e)
        }
    }

    suspend fun updatePaymentMethod(
        paymentMethodId: String,
        request: UpdateCardRequest
    ) {
        try {
            // The update request is sent as the service's creditCard argument.
            service.updatePaymentMethod(paymentMethodId = paymentMethodId, creditCard = request)
        } catch (e: Exception) {
            throw securityDataSourceErrorHandler.handle(e)
        }
    }

    suspend fun deletePaymentMethod(request: DeleteUserPaymentMethodRequest) {
        try {
            // A null token or code becomes an empty string, so the service always gets non-null
            // values; paymentMethodId is passed unchanged.
            service.deletePaymentMethod(
                sessionToken = request.token.orEmpty(),
                securityCode = request.code.orEmpty(),
                paymentMethodId = request.paymentMethodId
            )
        } catch (e: Exception) {
            throw securityDataSourceErrorHandler.handle(e)
        }
    }
}
