/*
 * Carrier paired with its cabin class, and either one may be null.
 */
package com.quanorex.core.services.ass.responses.ancillaries

data class AncillariesSummaryCabin(
    val carrier: String?,
    val cabinClass: AncillariesSummaryCabinClass?,
)
