/*
 * Wraps discount entries; equality compares the whole list by content.
 */
package com.quanorex.core.services.avm.responses.entities.availability

data class OfferDiscounts(val discounts: List<OfferDiscountInfo>)
