/*
 * Pairs a rental location with a Joda-Time date and time.
 */
package com.quanorex.common.ancillaries.VehicleRentalAncillary

import org.joda.time.DateTime

data class VehicleRentalActionInfo (
        val location: VehicleRentalLocation,
        val dateTime: DateTime
)
