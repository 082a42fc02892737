/*
 * Holds one matched customer entry, carrying only its contact identifier string.
 */
package com.quanorex.core.services.cim.responses

data class CustomerIdentifierList(
        val salesforceContactID: String
)
