/*
 * A special equipment ancillary that reuses BaggageAncillary's price and slices, so
 * getBaggageAncillary(true) can return it. The equipment kinds are defined twice, as enum
 * constants and as string constants.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class SpecialEquipmentAncillary(
    currency: String?,
    status: AncillaryStatus,
    type: String,
    priceFrom: Double?,
    slices: List<BaggageAncillarySlice>?
) : BaggageAncillary(currency, status, type, priceFrom, slices) {

    enum class SpecialEquipmentTypes {
        BICYCLE, SCUBA_DIVING, SKI_SNOW, SURFBOARD, FISHING_EQUIPMENT, GOLF_EQUIPMENT
    }

    /**
     * Each string equals the name of its enum constant, so SpecialEquipmentTypes.BICYCLE.name
     * equals BICYCLE.
     */
    companion object {
        const val BICYCLE = "BICYCLE"
        const val FISHING_EQUIPMENT = "FISHING_EQUIPMENT"
        const val GOLF_EQUIPMENT = "GOLF_EQUIPMENT"
        const val SCUBA_DIVING = "SCUBA_DIVING"
        const val SKI_SNOW = "SKI_SNOW"
        const val SURFBOARD = "SURFBOARD"
    }

}
