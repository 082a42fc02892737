package com.quanorex.android.data.repository.customer

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.customer.CustomerRemoteDataSource
import com.quanorex.android.data.dto.customer.CustomerIdentifierMapper
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierResponseModel
import com.quanorex.android.domain.common.repository.customer.CustomerRepository
import javax.inject.Inject

internal class CustomerRepositoryImpl @Inject constructor(
    private val customerRemoteDataSource: CustomerRemoteDataSource
) : CustomerRepository {

    override suspend fun getCustomerIdentifier(
        request: CustomerIdentifierRequestModel
    ): Result<CustomerIdentifierResponseModel> {
        return asResult {
            customerRemoteDataSource.getCustomerIdentifier(
                CustomerIdentifierMapper.toData(request)
            ).let { response ->
                CustomerIdentifierMapper.toDomain(response)
            }
        }
    }

    override suspend fun getSearchCustomerIdentifier(
        request: CustomerIdentifierRequestModel
    ): Result<CustomerIdentifierResponseModel> {
        // Unlike getCustomerIdentifier, no toData conversion happens here, because this data
        // source method takes the domain request model directly.
        return asResult {
            customerRemoteDataSource.getSearchCustomerIdentifier(request)
                .let { response -> CustomerIdentifierMapper.toDomain(response) }
        }
    }

}
