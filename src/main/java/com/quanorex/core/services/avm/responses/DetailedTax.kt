/*
 * One tax line with its amount, currency, code and description.
 */
package com.quanorex.core.services.avm.responses

class DetailedTax(
    val amount: Double,
    val description: String = "",
    val code: String = "",
    val currency: String
)
