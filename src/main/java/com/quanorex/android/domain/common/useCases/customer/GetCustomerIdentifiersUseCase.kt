/*
 * Looks up customer identifiers through CustomerRepository for a request model and maps the
 * repository's Result into Either, keeping a possibly null response on the success side.
 */
package com.quanorex.android.domain.common.useCases.customer

import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.customer.CustomerRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetCustomerIdentifiersUseCase @Inject constructor(
    private val repository: CustomerRepository,
) : UseCase<CustomerIdentifierRequestModel, CustomerIdentifierResponseModel?>() {

    override suspend fun buildUseCase(input: CustomerIdentifierRequestModel):
        Either<CustomerIdentifierResponseModel?, IberiaError> {
        // The request model goes to the repository as is, with no checks in this use case.
        val response = repository.getSearchCustomerIdentifier(input)

        return if (response.isSuccess) {
            // A successful Result may hold null, which stays a success because the output type is
            // nullable.
            eitherSuccess(response.getOrThrow())
        } else {
            eitherFailure(response.exceptionOrNull() as IberiaCommonError)
        }
    }
}
