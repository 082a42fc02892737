/*
 * Pairs a match count with the matched entries; nothing here ties the count to the list size.
 */
package com.quanorex.core.services.cim.responses

data class CustomerIdentifierResult(
    val matchesCount: Int,
    val customer: List<CustomerIdentifierList>
)
