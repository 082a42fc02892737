/*
 * Value pairing a discount's type string with its description text.
 */
package com.quanorex.core.services.avm.responses.entities.availability

data class OfferDiscountInfo(val type: String, val description: String)
