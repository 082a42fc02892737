/*
 * Identity document number and type nested in a customer identifier request.
 */
package com.quanorex.core.services.cim.requests

data class CustomerIdentifierDocument(
    val documentID: String?,
    val documentType: String?
)
