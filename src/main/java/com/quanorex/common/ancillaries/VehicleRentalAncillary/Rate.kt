/*
 * Pairs a per-day amount with an overall amount for a rental rate.
 */
package com.quanorex.common.ancillaries.VehicleRentalAncillary

data class Rate (
        val daily: Double,
        val total: Double
)
