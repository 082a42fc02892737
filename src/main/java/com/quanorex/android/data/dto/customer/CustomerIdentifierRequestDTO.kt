/*
 * Carries a customer-identifier request. Every search field is optional and defaults to null,
 * while exactMatch has no default and must be given.
 */
package com.quanorex.android.data.dto.customer

data class CustomerIdentifierRequestDTO(

    val firstName: String? = null,

    val lastName: String? = null,

    val identityDocument: CustomerIdentifierDocumentDTO? = null,

    val email: String? = null,

    val phoneNumber: String? = null,

    val birthDate: String? = null,

    val ffnumber: String? = null,

    val exactMatch: String
) {

    data class CustomerIdentifierDocumentDTO(

        val documentID: String?,

        val documentType: String?
    )
}
