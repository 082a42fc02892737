/*
 * Nests an optional result that holds a match count and a list of entries, each carrying one
 * contact ID string.
 */
package com.quanorex.android.domain.common.entities.customer

data class CustomerIdentifierResponseModel(
    val customers: CustomerIdentifierResultModel?
) {
    data class CustomerIdentifierResultModel(
        val matchesCount: Int,
        val customer: List<CustomerIdentifierListModel>
    )

    data class CustomerIdentifierListModel(
        val salesforceContactID: String
    )
}
