/*
 * Describes a baggage ancillary with an optional starting price and an optional list of slices,
 * each listing its passengers.
 */
package com.quanorex.core.services.ass.responses.ancillaries

open class BaggageAncillary(currency: String?, status: AncillaryStatus,
                            type: String,
                            val priceFrom: Double?,
                            val slices: List<BaggageAncillarySlice>?) : Ancillary(currency, status, type) {

    /**
     * Keeps only slices with at least one passenger, and a null slices list gives an empty list.
     */
    fun getAvailableSlices(): List<BaggageAncillarySlice> {
        return slices?.filter { it.passengers.isNotEmpty() } ?: emptyList()
    }

}
