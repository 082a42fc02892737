/*
 * Extends SlicePrice with passenger ids; the constructor never sets currency.
 */
package com.quanorex.core.services.avm.responses.entities.fares

class DetailedSlicePrice(fare: Double? = null, val passengerIds: List<String>? = null) :
        SlicePrice(fare = fare)
