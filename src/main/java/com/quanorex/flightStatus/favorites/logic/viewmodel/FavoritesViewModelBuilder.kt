/*
 * Turns the cached favorite flights in the shared FlightStatusState into one row view model per
 * flight, in the cached order. A row gets a day header only when its departure day differs from
 * the row above. Its times are local hours that prefer published times, and its status text and
 * colours come from the base builder's helpers. A flight still loading shows the loading status
 * instead of its computed one.
 */
package com.quanorex.flightStatus.favorites.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.models.CompanyLogoMapper
import com.quanorex.core.utils.DateUtils
import com.quanorex.flightStatus.common.logic.FlightStatusState
import com.quanorex.flightStatus.common.logic.viewmodel.BaseFlightStatusViewModelBuilder
import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel
import com.quanorex.flightStatus.common.net.response.FlightData
import com.quanorex.flightStatus.common.net.response.FlightStatus
import javax.inject.Inject

class FavoritesViewModelBuilder @Inject constructor(
    localizationUtils: LocalizationUtils,
    flightStatusState: FlightStatusState,
    dateUtils: DateUtils,
) : BaseFlightStatusViewModelBuilder(localizationUtils, dateUtils, flightStatusState) {

    /**
     * Reads the state at call time, so it has to be called again to pick up later changes to the
     * favorites.
     */
    fun build(): FavoritesViewModel {
        return FavoritesViewModel(buildFavoriteList())
    }

    private fun buildFavoriteList(): MutableList<FlightStatusInfoItemViewModel> {
        // A null favorites list gives an empty model instead of failing.
        val favoriteList = flightStatusState.favoriteFlights.orEmpty()
        return favoriteList.mapIndexed { position, favorite ->
            val previousFavorite = favoriteList.getOrNull(position - 1)
            val favoriteStatus = getStatus(favorite)

            // The date header is only shown when the day differs from the previous favorite
            val showDate = previousFavorite == null ||
                previousFavorite.departureDate.dateLocal.dayOfYear !=
                favorite.departureDate.dateLocal.dayOfYear ||
                previousFavorite.departureDate.dateLocal.year !=
                favorite.departureDate.dateLocal.year
            // For example, departures on 1 January of two different years share dayOfYear 1 but
            // differ in year, so the second one still gets its own header.
            val dateText = if (showDate) {
                dateUtils.getLocalizedUserFriendlyDateWithWeekDay(
                    favorite.departureDate.dateLocal,
                )
            } else {
                null
            }
            // A missing airport shows N/A. A time turns orange only when the status is DELAYED and
            // the delay check for that leg passes; otherwise it stays black.
            FlightStatusInfoItemViewModel(
                dayHeader = dateText,
                flightId = favorite.flightId.toString(),
                departureCode = favorite.departureAirport?.iataCode ?: "N/A",
                arrivalCode = favorite.arrivalAirport?.iataCode ?: "N/A",
                departureTime = getDepartureTime(favorite),
                arrivalTime = getArrivalTime(favorite),
                departureTimeColor = if (favoriteStatus == FlightStatus.DELAYED &&
                    isDelayedForOutbound(favorite.delays)
                ) R.color.iberia_orange else R.color.iberia_black,
                arrivalTimeColor = if (favoriteStatus == FlightStatus.DELAYED &&
                    isDelayedForArrival(favorite.delays)
                ) R.color.iberia_orange else R.color.iberia_black,
                flightNumber = favorite.displayFlightNumber,
                companyIcon = CompanyLogoMapper.getLogoForCompany(favorite.carrier?.iata.orEmpty()),
                status = getTextForStatus(
                    if (favorite.isLoading) {
                        // A loading flight shows the loading status text whatever its computed
                        // status is; the status colour below follows the same rule.
                        FlightStatus.LOADING
                    } else {
                        favoriteStatus
                    },
                ),
                statusColor = getColorForStatus(
                    if (favorite.isLoading) {
                        FlightStatus.LOADING
                    } else {
                        favoriteStatus
                    },
                ),
                showMMBIcon = favorite.reservationInfo != null,
                sharedFlightNumber = favorite.getDisplaySharedFlightNumber(),
                sharedFlightCompanyIcon = CompanyLogoMapper.getLogoForCompany(
                    favorite.displaySharedIata,
                ),
            )
        }.toMutableList()
    }

    /**
     * Uses the published departure hour when the operational times have one, and otherwise falls
     * back to the local hour of the scheduled departure date.
     */
    private fun getDepartureTime(favorite: FlightData): String {
        return if (favorite.operationalTimes.publishedDeparture != null) {
            dateUtils.getHourFromDate(
                favorite.operationalTimes.publishedDeparture.dateLocal,
            )
        } else {
            dateUtils.getHourFromDate(favorite.departureDate.dateLocal)
        }
    }

    /**
     * Same fallback as getDepartureTime, applied to the arrival side.
     */
    private fun getArrivalTime(favorite: FlightData): String {
        return if (favorite.operationalTimes.publishedArrival != null) {
            dateUtils.getHourFromDate(
                favorite.operationalTimes.publishedArrival.dateLocal,
            )
        } else {
            dateUtils.getHourFromDate(favorite.arrivalDate.dateLocal)
        }
    }
}
