/*
 * Holds display values, ready for showing, in one immutable data class: text, lists of slice and
 * passenger items, a countdown object, an optional price breakdown and boolean visibility flags,
 * with no logic of its own.
 */
package com.quanorex.trips.onhold.logic.viewmodel

import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.common.viewModels.SliceMMBInfoItemViewModel

/**
 * Callers must pass every field except the seven flags, which default to false and so stay hidden
 * unless set. Return-leg text fields and the total price accept null. Data-class copy() can change
 * single fields.
 */
data class OnHoldViewModel(
    val title: String,
    val sliceList: List<SliceMMBInfoItemViewModel>,
    val destinationTitle: String,
    val departureDate: String,
    val returnDate: String?,
    val showCountdown: Boolean,
    val onHoldCountdown: OnHoldCountdown,
    val passengerList: List<OnHoldPassenger>,
    val totalPrice: PriceBreakdownAccessViewModel?,
    val warningMessage: String,
    val departureFlightSectionText: String,
    val returnFlightSectionText: String?,
    val hasContactInfo: Boolean,
    val enjoyCityName: String,
    val carRentalText: String,
    val showPriceBreakdown: Boolean = false,
    val showEnjoyHotels: Boolean = false,
    val showBagOnBoard: Boolean = false,
    val showEnjoyRestaurants: Boolean = false,
    val showEnjoyCars: Boolean = false,
    val showEnjoyTravelGuides: Boolean = false,
    val showEnjoyBox: Boolean = false,
    val enjoyCityBackground: Int
)
