/*
 * Wraps a customer lookup result that is nullable, so callers must check it before reading
 * matches.
 */
package com.quanorex.core.services.cim.responses

data class CustomerIdentifierResponse(
    val customers: CustomerIdentifierResult?
)
