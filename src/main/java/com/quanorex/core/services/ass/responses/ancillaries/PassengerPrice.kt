/*
 * Pairs a price amount with an id string for one passenger.
 */
package com.quanorex.core.services.ass.responses.ancillaries

class PassengerPrice(
    val amount: Double,
    val id: String
)
