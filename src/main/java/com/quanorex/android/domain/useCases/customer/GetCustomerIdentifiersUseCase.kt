/*
 * Passes a customer identifier request model unchanged to the customer repository's search and
 * turns the returned Result into an Either. Unlike the check-in use cases, it uses fold instead of
 * try/catch, so nothing is rethrown here.
 */
package com.quanorex.android.domain.useCases.customer

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.customer.CustomerRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCustomerIdentifiersUseCase @Inject constructor(
    private val repository: CustomerRepository,
) : UseCase<CustomerIdentifierRequestModel, CustomerIdentifierResponseModel>() {

    /**
     * fold handles both outcomes: the response model is wrapped as a success, and the stored
     * Throwable is cast to IberiaError before being wrapped as a failure.
     */
    override suspend fun buildUseCase(input: CustomerIdentifierRequestModel): Either<CustomerIdentifierResponseModel, IberiaError> =
        repository.getSearchCustomerIdentifier(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) },
        )
}
