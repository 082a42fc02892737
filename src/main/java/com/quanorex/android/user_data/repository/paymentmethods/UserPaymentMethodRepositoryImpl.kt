/*
 * Gives the domain layer the user's saved payment methods by sending create, list, update and
 * delete calls to the user payment-method data source, and asResult returns each outcome as a
 * Result. Listing also gets card types for the country from the payment data source, and the
 * mapper joins both.
 */
package com.quanorex.android.user_data.repository.paymentmethods

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.user.paymentmethods.UserPaymentMethodRepository
import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.DeleteUserPaymentMethodRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UpdateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UserPaymentMethodData
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource
import com.quanorex.android.user_data.datasource.paymentmethod.UserPaymentMethodDataSourceImpl
import com.quanorex.android.user_data.dto.paymentmethods.UserPaymentMethodMapper
import com.quanorex.android.user_data.repository.errorhandler.UserSecurityRepositoryErrorHandler
import javax.inject.Inject

class UserPaymentMethodRepositoryImpl @Inject constructor(
    private val dataSource: UserPaymentMethodDataSourceImpl,
    private val paymentDataSource: PaymentRemoteDataSource
) : UserPaymentMethodRepository {

    override suspend fun createPaymentMethod(request: CreateCardRequest): Result<Unit> = asResult {
        dataSource.createPaymentMethod(request)
    }

    /**
     * The card types are fetched first, then the user's stored methods, and the mapper gets both
     * together.
     */
    override suspend fun getUserPaymentMethodList(country: String): Result<UserPaymentMethodData> = asResult {
        // Card types are optional: on failure the list is mapped without them
        val cardTypes = try {
            paymentDataSource.getCreditCardTypes( country)
                    .cardTypesList
        } catch (e: Exception){
            // With an empty list the user's methods can still be mapped, so a card-type error does
            // not by itself fail the listing.
            listOf()
        }
        // with puts the mapper object's members in scope, so its mapping function is called
        // without a qualifier.
        with(UserPaymentMethodMapper) {
            mapUserPaymentDataDtoToModel(dataSource.getUserPaymentMethodList(), cardTypes)
        }
    }

    override suspend fun updatePaymentMethod(paymentMethodId:String,request: UpdateCardRequest): Result<Unit> = asResult {
        dataSource.updatePaymentMethod(paymentMethodId,request)
    }

    /**
     * Only deletion passes the security error handler's handle function to asResult.
     */
    override suspend fun deletePaymentMethod(request: DeleteUserPaymentMethodRequest): Result<Unit> =
        asResult(UserSecurityRepositoryErrorHandler::handle) {
            dataSource.deletePaymentMethod(request)
        }

}
