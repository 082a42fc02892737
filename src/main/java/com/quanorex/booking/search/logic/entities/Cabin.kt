package com.quanorex.booking.search.logic.entities

/**
 * Cabin the user can prefer in the search; id is the cabin code (ECONOMY, BUSINESS).
 */
data class Cabin(
    var id: String,
    var name: String
)
