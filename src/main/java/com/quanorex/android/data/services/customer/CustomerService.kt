package com.quanorex.android.data.services.customer

import com.quanorex.android.data.dto.customer.CustomerIdentifierRequestDTO
import com.quanorex.android.data.dto.customer.CustomerIdentifierResponseDTO
import com.quanorex.android.domain.common.entities.customer.CustomerIdentifierRequestModel
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Declares two Retrofit POST endpoints that return customer identifiers in the same response type.
 * The first takes a request DTO, and the search variant takes a domain model.
 */
interface CustomerService {

    @POST("customers/identifiers")
    suspend fun getCustomerIdentifier(
        @Body customerIdentifierRequest: CustomerIdentifierRequestDTO
    ): CustomerIdentifierResponseDTO

    /**
     * The body is a domain model rather than a DTO, serialised as it stands.
     */
    @POST("customers/search/identifiers")
    suspend fun getSearchCustomerIdentifier(
        @Body customerIdentifierRequest: CustomerIdentifierRequestModel
    ): CustomerIdentifierResponseDTO
}
