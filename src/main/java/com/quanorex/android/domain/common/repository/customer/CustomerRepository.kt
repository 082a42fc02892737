/*
 * Declares two suspend lookups that take the same request model. Each returns a Result whose
 * success value may be null, so a successful call can still carry no identifier.
 */
package com.quanorex.android.domain.common.repository.customer

import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel

interface CustomerRepository {
    suspend fun getCustomerIdentifier(request: CustomerIdentifierRequestModel): Result<CustomerIdentifierResponseModel?>
    suspend fun getSearchCustomerIdentifier(request: CustomerIdentifierRequestModel): Result<CustomerIdentifierResponseModel?>
}
