/*
 * Two suspending lookups take the same request model and both return the same response model in a
 * Result. One resolves a customer identifier directly and the other through a search.
 */
package com.quanorex.android.domain.repository.customer

import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel

interface CustomerRepository {

    suspend fun getCustomerIdentifier(request: CustomerIdentifierRequestModel): Result<CustomerIdentifierResponseModel>

    suspend fun getSearchCustomerIdentifier(request: CustomerIdentifierRequestModel): Result<CustomerIdentifierResponseModel>
}
