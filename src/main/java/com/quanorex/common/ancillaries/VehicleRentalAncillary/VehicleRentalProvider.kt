/*
 * Groups a provider name with the vehicle availabilities listed under it.
 */
package com.quanorex.common.ancillaries.VehicleRentalAncillary

data class VehicleRentalProvider (
        val provider: String,
        val availability: List<VehicleRentalAvailability>
)
