/*
 * Serializable data holder for one passenger on a seat map; only seatSelection is mutable, and it
 * may be null.
 */
package com.quanorex.checkin.ui.viewModels

import com.quanorex.checkin.models.SeatSelection

import java.io.Serializable

data class PassengerSeatMapViewModel
    (val id: String,
     val displayName: String,
     val passengerImage: Int,
     var seatSelection: SeatSelection?,
     val isSelected: Boolean): Serializable
