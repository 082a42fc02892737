/*
 * Flexibility offer adding a nullable starting price and item list to the shared Ancillary fields,
 * whose currency is nullable.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class FlexibilityAncillary(
    currency: String?,
    status: AncillaryStatus,
    type: String,
    val priceFrom: Double?,
    val flexibilityAncillaries: List<FlexibilityAncillaryItem>?
) : Ancillary(
    currency = currency,
    status = status,
    type = type
)
