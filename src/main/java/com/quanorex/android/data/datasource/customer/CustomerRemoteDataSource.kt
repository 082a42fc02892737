/*
 * Fetches customer identifiers from the remote CustomerService, either from a DTO request or from
 * a domain search request passed straight to the service. Any exception from the service goes to
 * RemoteDataSourceErrorHandler, and whatever it returns is thrown in its place, so callers see the
 * handler's mapped errors rather than raw service failures.
 */
package com.quanorex.android.data.datasource.customer

import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.customer.CustomerIdentifierRequestDTO
import com.quanorex.android.data.dto.customer.CustomerIdentifierResponseDTO
import com.quanorex.android.data.services.customer.CustomerService
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel

import javax.inject.Inject

class CustomerRemoteDataSource @Inject constructor(
    private val customerService: CustomerService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : RemoteDataSource {
    suspend fun getCustomerIdentifier(request: CustomerIdentifierRequestDTO): CustomerIdentifierResponseDTO =
        try {
            customerService.getCustomerIdentifier(request)
        } catch (e: Exception) {
            // Failures are mapped by the error handler before being rethrown
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * Takes the domain model itself rather than a DTO and hands it to the service unchanged.
     */
    suspend fun getSearchCustomerIdentifier(request: CustomerIdentifierRequestModel): CustomerIdentifierResponseDTO =
        try {
            customerService.getSearchCustomerIdentifier(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
}
