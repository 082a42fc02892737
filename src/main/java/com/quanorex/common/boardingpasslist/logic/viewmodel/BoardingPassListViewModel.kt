/*
 * Data for the boarding pass list: one row per pass, keyed by a builder-derived id.
 */
package com.quanorex.common.boardingpasslist.logic.viewmodel

data class BoardingPassListViewModel(
        val boardingPasses: List<BoardingPassItemViewModel>) {

    data class BoardingPassItemViewModel(
            val id: Int,
            val title: String,
            val passengerName: String,
            val departureDate: String)
}
