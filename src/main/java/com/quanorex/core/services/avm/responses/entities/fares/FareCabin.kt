/*
 * Read-only cabin and booking details of a fare segment, all nullable strings, seat count
 * included.
 */
package com.quanorex.core.services.avm.responses.entities.fares

class FareCabin(
        val rbd: String?,
        val bookingCode: String?,
        val bookingClass: String?,
        val remainingSeats: String?,
        val fareFamily: String?,
        val cabinDescription: String?)
