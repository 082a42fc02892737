/*
 * Pairs a partner id with a product id; both are required.
 */
package com.quanorex.core.services.avm.responses

class Partner(
    val partnerId: String,
    val productId: String
)
