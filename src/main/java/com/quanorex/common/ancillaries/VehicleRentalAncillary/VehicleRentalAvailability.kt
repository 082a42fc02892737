/*
 * Links one rental vehicle model to its taxed rate.
 */
package com.quanorex.common.ancillaries.VehicleRentalAncillary

data class VehicleRentalAvailability (
        val model: VehicleRentalModel,
        val taxedRate: VehicleRentalTaxedRate
)
