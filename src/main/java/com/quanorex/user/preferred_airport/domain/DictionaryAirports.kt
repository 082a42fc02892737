/*
 * One airport dictionary result: its entries plus the reported record total.
 */
package com.quanorex.user.preferred_airport.domain

data class DictionaryAirports(
    val dictionaryItems: List<AirportItem>,
    val totalRecords: Int
)
