/*
 * Defines the closed set of banner kinds, each carrying only the data its own banner needs.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

sealed class BannerItems {
    /**
     * Arrival and return dates are held as separate day, month and year integers.
     */
    data class Hotels(
        val arrivalDay: Int,
        val arrivalYear: Int,
        val arrivalMonth: Int,
        val returnDay: Int,
        val returnYear: Int,
        val returnMonth: Int,
        val cityCode: String?,
        val adults: Int,
        val children: Int
    ) : BannerItems()

    data class Guide(
        val lang: String?,
        val airportCode: String?,
        val departureDate: String,
        val returnDate: String
    ) : BannerItems()

    object Cars : BannerItems()
}
