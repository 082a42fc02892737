/*
 * Holds the mutable state of a booking search form: trip type, passenger counts, cities, dates,
 * cabin, discounts, market option and flags. Selection setters resolve a code or id against the
 * lists held here, so those lists must be filled before selections are made. The air shuttle flag
 * is checked against the cities only at the moment it is set.
 */
package com.quanorex.booking.search.logic.state

import com.quanorex.booking.search.logic.entities.Cabin
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.utils.Lists
import org.joda.time.LocalDate

class BookingSearchPresenterState(
    var availableCabins: List<Cabin>,
    var tripType: TripType,
    var selectedPassengers: List<SelectedPassenger>,
    var cities: List<City>,
    var departureCity: City?,
    var arrivalCity: City?,
    var departureDate: LocalDate?,
    var returnDate: LocalDate?,
    var selectedCabin: Cabin?,
    var residentTypes: List<ResidentType>,
    var selectedResidentType: ResidentType?,
    var largeFamilyDiscounts: List<LargeFamilyDiscount>,
    var selectedLargeFamilyDiscount: LargeFamilyDiscount?,
    val marketOptions: List<MarketOption>,
    var selectedMarketOption: MarketOption,
    var cugDiscount: String,
    var isAirShuttle: Boolean,
    var partnerDiscount: String?,
    var useAvios: Boolean
) {

    /**
     * Recomputed on every read from the passengers' amount values, so it reflects in-place changes
     * made by updateSelectedPassengers.
     */
    val selectedPassengersNumber: Int
        get() = Lists.sum(selectedPassengers) { it.amount }
    
    /**
     * Kotlin's find returns the first discount with this id, or null when none matches.
     */
    fun getLargeFamilyDiscount(id: String): LargeFamilyDiscount? =
            largeFamilyDiscounts.find { it.id == id }

    // Air shuttle only stays on when both cities are Madrid or Barcelona
    fun setAirShuttle1(airShuttle: Boolean) {
        // The city check runs only now; changing a city afterwards does not clear a flag that is
        // already on.
        this.isAirShuttle = airShuttle && areValidAirShuttleCities()
    }

    fun isAirShuttle1(): Boolean = isAirShuttle

    fun onUseAviosChecked(isChecked: Boolean) {
        useAvios = isChecked
    }

    fun isOneWay(): Boolean {
        return tripType == TripType.ONE_WAY
    }

    /**
     * Overwrites the amount of the stored passenger whose type matches each view model, mutating
     * those objects in place. View models with no matching type are ignored, and passengers not
     * mentioned keep their old amounts.
     */
    fun updateSelectedPassengers(selectedPassengerViewModels: List<SelectedPassengerViewModel>) {
        Lists.each<SelectedPassengerViewModel>(selectedPassengerViewModels) { span ->
            val passenger = Lists.find<SelectedPassenger>(selectedPassengers) { selectedPassenger -> selectedPassenger.type == span.passengerType }

            if (passenger != null) {
                passenger.amount = span.count
            }
        }
    }

    fun getResidentType(id: String): ResidentType? {
        return residentTypes.find { it.id == id }
    }

    fun setDepartureCityWithCode(code: String) {

        // Lookup is by the city's first component, so a code absent from cities leaves no
        // departure selected.
        departureCity = Lists.find(cities) { (cityCode) -> cityCode == code }
    }

    /**
     * Clears the arrival city when it is the same city this code resolves to. An unknown code with
     * no arrival set just reassigns null.
     */
    fun checkArrivalCityWithCode(code: String) {
        val arrivalCity = Lists.find(cities) { (cityCode) -> cityCode == code }
        if (this.arrivalCity == arrivalCity) {
            this.arrivalCity = null
        }
    }

    fun setArrivalCityWithCode(code: String) {
        arrivalCity = Lists.find(cities) { (cityCode) -> cityCode == code }
    }

    /**
     * Mirror of checkArrivalCityWithCode for the departure side.
     */
    fun checkDepartureCityWithCode(code: String) {
        val departureCity = Lists.find(cities) { (cityCode) -> cityCode == code }
        if (this.departureCity == departureCity) {
            this.departureCity = null
        }
    }

    fun setSelectedCabinWithId(id: String) {

        selectedCabin = Lists.find(availableCabins) { (cabinId) -> cabinId == id }
    }

    fun areValidAirShuttleCities(): Boolean {
        // Elvis binds tighter than ||, so a null city counts as false. For example, departure MAD
        // with no arrival yields false.
        val isOpenSearchToMadOrBcn = arrivalCity?.isMad() ?: false || arrivalCity?.isBcn() ?: false
        val isOpenSearchFromMadOrBcn = departureCity?.isMad() ?: false || departureCity?.isBcn() ?: false
        return isOpenSearchToMadOrBcn && isOpenSearchFromMadOrBcn
    }

    /**
     * A missing date passes, and so does today or any later day. A departure of yesterday fails
     * even when the return date is fine.
     */
    fun isValidDate(): Boolean {
        return isDepartureDateValid(departureDate) && isReturnDateValid(returnDate)

    }

    private fun isDepartureDateValid(departureDate: LocalDate?): Boolean {
        return (departureDate == null
                || departureDate.isEqual(LocalDate.now())
                || departureDate.isAfter(LocalDate.now()))

    }

    private fun isReturnDateValid(returnDate: LocalDate?): Boolean {
        return (returnDate == null
                || returnDate.isEqual(LocalDate.now())
                || returnDate.isAfter(LocalDate.now()))

    }

}
