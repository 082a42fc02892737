/*
 * Holds a customer-identifier response: an optional result with a match count and the matched
 * contact IDs.
 */
package com.quanorex.android.data.dto.customer

data class CustomerIdentifierResponseDTO(

    val customers: CustomerIdentifierResultDTO?
) {
    data class CustomerIdentifierResultDTO(
        val matchesCount: Int,

        val customer: List<CustomerIdentifierListDTO>
    )

    data class CustomerIdentifierListDTO(
        val salesforceContactID: String
    )
}
