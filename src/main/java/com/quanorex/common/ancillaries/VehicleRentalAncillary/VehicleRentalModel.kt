/*
 * Describes a rental vehicle by code, text, door count, transmission and air conditioning, with
 * its picture and reservation addresses as strings.
 */
package com.quanorex.common.ancillaries.VehicleRentalAncillary

data class VehicleRentalModel (
        val airConditioner: Boolean,
        val code: String,
        val description: String,
        val doorCount: Int,
        val pictureURI: String,
        val reservationUrl: String,
        val transmissionType: String
)
