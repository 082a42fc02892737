/*
 * Combines a base rate with an integer tax and a total amount.
 */
package com.quanorex.common.ancillaries.VehicleRentalAncillary

data class VehicleRentalTaxedRate (
        val rate: Rate,
        val tax: Int,
        val total: Double
)
