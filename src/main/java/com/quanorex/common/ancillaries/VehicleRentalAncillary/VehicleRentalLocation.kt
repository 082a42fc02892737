package com.quanorex.common.ancillaries.VehicleRentalAncillary

/**
 * A rental pick-up or return location: its code and description (same fields as the newer
 * VehicleRentalLocationDTO).
 */
data class VehicleRentalLocation (
        val code: String,
        val description: String
)
