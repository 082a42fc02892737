/*
 * Carries optional fields for identifying a customer; all default to null except exactMatch, which
 * defaults to the string "No".
 */
package com.quanorex.android.domain.common.entities.customer

data class CustomerIdentifierRequestModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val identityDocument: CustomerIdentifierDocumentModel? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthDate: String? = null,
    val ffnumber: String? = null,
    val exactMatch: String = "No",
    val token: String? = null
) {
    /**
     * Both document fields must be passed explicitly, though either may be null.
     */
    data class CustomerIdentifierDocumentModel(
        val documentID: String?,
        val documentType: String?,
    )
}
