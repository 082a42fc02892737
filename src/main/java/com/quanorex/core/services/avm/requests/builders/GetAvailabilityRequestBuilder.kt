/*
 * Turns a booking search into the request objects used to query flight availability. It reads the
 * search screen's presenter state, a saved BookingSearch, a retrieved order or a check-in booking.
 * It returns either domain ItineraryRequest and Availability objects or GetAvailabilityRequest and
 * GetFlyNowAvailabilityRequest objects. Shared private helpers make the slices, with the city
 * codes swapped for the return leg. Other helpers drop passenger types whose count is zero and
 * turn the resident and large-family selections into discount entries. The builder keeps no state
 * of its own: dateUtils converts Joda dates to Java dates, and userManager only decides whether
 * buildAvailabilityRequest keeps the closed user group.
 */
package com.quanorex.core.services.avm.requests.builders

import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.availability.SpecialDiscount
import com.quanorex.android.domain.common.entities.common.Coordinate
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.DiscountType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.PreferredCabinType
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.booking.search.logic.entities.AvailabilityDiscountType
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.state.BookingSearchPresenterState
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.managers.UserManager
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest
import com.quanorex.core.services.avm.requests.GetFlyNowAvailabilityRequest
import com.quanorex.core.services.avm.requests.entities.AvailabilityDiscount
import com.quanorex.core.services.avm.requests.entities.Passenger
import com.quanorex.core.services.avm.requests.entities.RequestSlice
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.utils.DateUtils
import com.quanorex.core.utils.Lists

import javax.inject.Inject

import org.joda.time.LocalDate

/**
 * Injected with its two dependencies and has no mutable fields, so one instance can be shared
 * between callers.
 */
class GetAvailabilityRequestBuilder @Inject constructor(val dateUtils: DateUtils,
                                                        private val userManager: UserManager) {

    companion object {
        /**
         * Passed as both trailing RequestSlice arguments by the slice helpers that take a day
         * count. buildAvailabilityRequest and getSlices hard-code their own 3, so changing this
         * constant does not change those two paths.
         */
        const val DAYS_BEFORE_AFTER_DEFAULT = 3
    }

    /**
     * Builds the domain itinerary with one outbound slice from departureCity to arrivalCity on
     * departureDate. It adds a return slice in the opposite direction on returnDate for every trip
     * type except ONE_WAY. departureCity, arrivalCity and departureDate must be set, and
     * returnDate too for non-one-way trips, otherwise a `!!` throws NullPointerException.
     */
    fun buildItineraryRequest(presenterState: BookingSearchPresenterState): ItineraryRequest {

        val tripType = presenterState.tripType

        // Each City is a field-by-field copy of the selected city. A null description becomes an
        // empty string. A Coordinate is attached only when latitude and longitude are both
        // present; for example, latitude 40.4 with a null longitude gives a null coordinate.
        val slices = listOf(
                ItineraryRequest.Slice(
                        originCity = City(
                                      code = presenterState.departureCity!!.code,
                                      country = Country(
                                              code = presenterState.departureCity!!.country.code,
                                              description = presenterState.departureCity!!.country.description,
                                              isoCode = presenterState.departureCity!!.country.isoCode),
                                      countryCode = presenterState.departureCity!!.countryCode,
                                      description = presenterState.departureCity!!.description ?: "",
                                      coordinate = if ((presenterState.departureCity!!.latitude != null) and (presenterState.departureCity!!.longitude != null)){
                                        // The `!!` here depends on the null checks in the
                                        // condition just above; if either check is removed, this
                                        // line can throw.
                                        Coordinate(latitude = presenterState.departureCity!!.latitude!!, longitude = presenterState.departureCity!!.longitude!!)
                                      } else null),
                        origin = presenterState.departureCity!!.code,
                        destinationCity = City(
                                        code = presenterState.arrivalCity!!.code,
                                        country = Country(
                                                code = presenterState.arrivalCity!!.country.code,
                                                description = presenterState.arrivalCity!!.country.description,
                                                isoCode = presenterState.arrivalCity!!.country.isoCode),
                                        countryCode = presenterState.arrivalCity!!.countryCode,
                                        description = presenterState.arrivalCity!!.description ?: "",
                                        coordinate = if ((presenterState.arrivalCity!!.latitude != null) and (presenterState.arrivalCity!!.longitude != null)){
                                                         Coordinate(latitude = presenterState.arrivalCity!!.latitude!!,
                                                                     longitude = presenterState.arrivalCity!!.longitude!!)
                                        }else null),
                        destination = presenterState.arrivalCity!!.code,
                        date = presenterState.departureDate!!.let { dateUtils.convertLocalDateJodaToJava(it) }
                )
        )
                .let { list ->
                    if (tripType != TripType.ONE_WAY) {
                        // Return slice: flies from the arrival city back to the departure city
                        list.plus(ItineraryRequest.Slice(

                                          originCity = City(

                                                          code = presenterState.arrivalCity!!.code,
                                                          country = Country(
                                                                  code = presenterState.arrivalCity!!.country.code,
                                                                  description = presenterState.arrivalCity!!.country.description,
                                                                  isoCode = presenterState.arrivalCity!!.country.isoCode),
                                                          countryCode = presenterState.arrivalCity!!.countryCode,
                                                          description = presenterState.arrivalCity!!.description ?: "",
                                                          coordinate = if ((presenterState.arrivalCity!!.latitude != null) and  (presenterState.arrivalCity!!.longitude != null)){
                                                                        // In the return slice the arrival city becomes the
                                                                        // origin, so its coordinate is tested and copied
                                                                        // from the arrival city's own fields.
                                                                        Coordinate(latitude = presenterState.arrivalCity!!.latitude!!,
                                                                                   longitude= presenterState.arrivalCity!!.longitude!!)
                                                   }else null),
                                          origin = presenterState.arrivalCity!!.code,
                                          destinationCity = City(
                                                  code = presenterState.departureCity!!.code,
                                                  country = Country(
                                                          code = presenterState.departureCity!!.country.code,
                                                          description = presenterState.departureCity!!.country.description,
                                                          isoCode = presenterState.departureCity!!.country.isoCode),
                                                  countryCode = presenterState.departureCity!!.countryCode,
                                                  description = presenterState.departureCity!!.description ?: "",
                                                  coordinate = if ((presenterState.departureCity!!.latitude != null) and (presenterState.departureCity!!.longitude != null)){
                                                                 // Same rule as the outbound origin: the departure
                                                                 // city gets a coordinate only if both of its values
                                                                 // are present.
                                                                 Coordinate(latitude = presenterState.departureCity!!.latitude!!,
                                                                           longitude = presenterState.departureCity!!.longitude!!)
                                                  }else null),
                                          destination = presenterState.departureCity!!.code,
                                          date = presenterState.returnDate!!.let { dateUtils.convertLocalDateJodaToJava(it)}))
                    } else {
                        // ONE_WAY keeps only the outbound slice, so returnDate is never read and
                        // may be null.
                        list
                    }
                }
        // Drops passenger types with a count of zero or less. For example, adults 2, children 0
        // and infants 1 give two entries, with counts 2 and 1. The type is sent as the enum
        // constant's name string.
        val passengers =  presenterState.selectedPassengers.mapNotNull {
            if (it.amount > 0) {
                ItineraryRequest.Passenger(
                            passengerType = it.type.name,
                            count = it.amount
                )
            }
            else{
                null
            }
        }

        // The market code is the id of the market option chosen in the search state.
        val marketCode = presenterState.selectedMarketOption.id

        // Reuses the shared discount selection and copies each entry's type name and discountType
        // into the itinerary's own discount type. The list is empty when no resident or
        // large-family discount is chosen.
        val specialDiscounts = getSelectedDiscounts(presenterState).map {
            ItineraryRequest.SpecialDiscount(
                    type=it.type.name,
                    discountType = it.discountType
            )
        }

        // An empty cugDiscount means no closed user group and gives null. Any other text is sent
        // as the group name.
        val closedUserGroup = if(presenterState.cugDiscount.isEmpty()){
            null
        } else {
            ItineraryRequest.ClosedUserGroup(name = presenterState.cugDiscount)
        }

        // Unavailable flights are always excluded, and no advanced search engine entries are ever
        // sent from here.
        return ItineraryRequest(
                slices = slices,
                passengers = passengers,
                marketCode = marketCode,
                allowUnavailableFlights = false,
                advanceSearchEngine = emptyList(),
                specialDiscounts = specialDiscounts,
                closedUserGroup = closedUserGroup,
                partnerDiscount = presenterState.partnerDiscount
        )
    }

    /**
     * Builds the service request for the search screen, with the cabin fixed to ECONOMY and every
     * slice carrying the default day window. The result matches buildForRibbon for the same state.
     * closedUserGroup is passed as the raw string, so it can be empty, whereas
     * buildItineraryRequest turns empty into null.
     */
    fun build(presenterState: BookingSearchPresenterState) =
            GetAvailabilityRequest(
                    passengers = getPassengers(presenterState),
                    preferredCabin = "ECONOMY",
                    slices = presenterState.tripType.let { tripType ->
                        if (tripType == TripType.ONE_WAY) {
                            // A one-way search sends only the outbound slice.
                            listOf(
                                    getOutboundSlice(
                                            bookingSearchViewModel = presenterState,
                                            ribbonAvailabilityDays = DAYS_BEFORE_AFTER_DEFAULT
                                    )
                            )
                        } else {
                            // Every other trip type sends the outbound slice first and the return
                            // slice second; code that reads slices by position depends on this
                            // order.
                            listOf(
                                    getOutboundSlice(
                                            bookingSearchViewModel = presenterState,
                                            ribbonAvailabilityDays = DAYS_BEFORE_AFTER_DEFAULT
                                    ),
                                    getReturnSlice(
                                            bookingSearchViewModel = presenterState,
                                            ribbonAvailabilityDays = DAYS_BEFORE_AFTER_DEFAULT
                                    )
                            )
                        }
                    },
                    marketCode = presenterState.selectedMarketOption.id,
                    allowUnavailableFlights = false,
                    specialDiscounts = getSelectedDiscounts(presenterState = presenterState),
                    closedUserGroup = presenterState.cugDiscount,
                    partnerDiscount = presenterState.partnerDiscount
            )


    /**
     * Converts a service request back into a domain Availability. Each slice keeps only its date
     * and the origin and destination codes, with empty country, description and country code and
     * no coordinate. A missing passenger list becomes empty. The closed user group is kept only
     * when userManager reports a logged-in user; otherwise it becomes null.
     */
    fun buildAvailabilityRequest(request: GetAvailabilityRequest): Availability {
        return Availability(
            slices = request.slices.map {
                // daysBefore and daysAfter are always 3 here, whatever window the incoming slice
                // carried.
                Slice(
                    date = dateUtils.convertLocalDateJodaToJava(it.date),
                    daysBefore = 3,
                    daysAfter = 3,
                    origin = City(code = it.origin, country = Country(""), description = "", countryCode = "", coordinate = null),
                    destination = City(code = it.destination, country = Country(""), description = "", countryCode = "", coordinate = null)
                )
            },
            preferredCabin = PreferredCabinType.fromString(request.preferredCabin),
            marketCode = request.marketCode,
            passengers = request.passengers?.map {
                // Written with its full package name because the imported Passenger is the request
                // entity, not the domain one used here.
                com.quanorex.android.domain.common.entities.availability.Passenger(
                        count = it.count,
                        type = it.passengerType
                                ?.let {
                                    // valueOf throws IllegalArgumentException for a name that
                                    // matches no PassengerType constant. That case, like a null
                                    // type, falls back to ADULT, so a bad type is counted as
                                    // adults instead of failing the build.
                                    try {
                                        PassengerType.valueOf(it)
                                    } catch (e: IllegalArgumentException) {
                                        PassengerType.ADULT
                                    }
                                } ?: PassengerType.ADULT
                )
            } ?: emptyList(),
            specialDiscount = request.specialDiscounts.map {
                SpecialDiscount(
                        type = try {
                            // The request discount's enum name is looked up in DiscountType, and
                            // any name with no match there is sent as RES.
                            DiscountType.valueOf(it.type.name)
                        } catch (e: IllegalArgumentException) {
                            DiscountType.RES
                        },
                        discountType = it.discountType
                )
            },
            partnerDiscount = request.partnerDiscount,
            allowUnavailableFlights = request.allowUnavailableFlights,
            // The closed user group is only sent for logged-in users
            cugDiscount = if (userManager.isUserLogged()){ request.closedUserGroup?.name} else null
        )
    }

    /**
     * Builds a domain Availability straight from the presenter state, without a
     * GetAvailabilityRequest in between. The cabin is fixed to ECONOMY, no special discounts are
     * sent, and partnerDiscount and allowUnavailableFlights stay null. Unlike
     * buildAvailabilityRequest, cugDiscount is passed through without checking whether the user is
     * logged in.
     */
    fun buildRedemptionAvailabilityRequest(presenterState: BookingSearchPresenterState) =
        Availability(
            slices = getSlices(presenterState, presenterState.tripType).toList(),
            preferredCabin = PreferredCabinType.ECONOMY,
            marketCode = presenterState.selectedMarketOption.id,
            passengers = presenterState.selectedPassengers
                .filter { it.amount > 0 }.map {
                // Positional arguments are the count and then the type. The type is the
                // PassengerType enum itself, not its name; passenger types with a count of zero or
                // less were filtered out just above.
                com.quanorex.android.domain.common.entities.availability.Passenger(
                    it.amount, it.type
                )
            },
            specialDiscount = emptyList(),
            partnerDiscount = null,
            allowUnavailableFlights = null,
            cugDiscount = presenterState.cugDiscount
        )

    /**
     * Builds domain slices with a fixed window of 3 days on each side. Missing cities turn into
     * empty codes and descriptions instead of throwing, but departureDate, and returnDate for
     * non-one-way trips, still use `!!`. The Country carries only the city's country code, and
     * coordinates are always null.
     */
    private fun getSlices(
            presenterState: BookingSearchPresenterState,
            tripType: TripType
    ): List<Slice> {
        // Mutable so the return slice can be appended after the outbound one, keeping outbound at
        // index 0.
        val listOfSlices =  mutableListOf(
                Slice(
                        date = presenterState.departureDate!!
                            .let { dateUtils.convertLocalDateJodaToJava(it) },
                        daysBefore = 3,
                        daysAfter = 3,
                        origin = City(
                                code = presenterState.departureCity?.code ?: "",
                                description = presenterState.departureCity?.description ?: "",
                                country = Country(code = presenterState.departureCity?.countryCode ?: ""),
                                countryCode = presenterState.departureCity?.countryCode ?: "",
                                coordinate = null
                        ),
                        destination = City(
                                code = presenterState.arrivalCity?.code ?: "",
                                description = presenterState.arrivalCity?.description ?: "",
                                country = Country(code = presenterState.arrivalCity?.countryCode ?: ""),
                                countryCode = presenterState.arrivalCity?.countryCode ?: "",
                                coordinate = null
                        )
                )
        )
        // Any trip type other than ONE_WAY adds a return slice with origin and destination
        // swapped.
        if (tripType != TripType.ONE_WAY) {
            listOfSlices.add(
                    Slice(
                                date = presenterState.returnDate!!.let { dateUtils.convertLocalDateJodaToJava(it) },
                            daysBefore = 3,
                            daysAfter = 3,
                            origin = City(
                                    code = presenterState.arrivalCity?.code ?: "",
                                    description = presenterState.arrivalCity?.description ?: "",
                                    country = Country(code = presenterState.arrivalCity?.countryCode ?: ""),
                                    countryCode = presenterState.arrivalCity?.countryCode ?: "",
                                    coordinate = null
                            ),
                            destination = City(
                                    code = presenterState.departureCity?.code ?: "",
                                    description = presenterState.departureCity?.description ?: "",
                                    country = Country(code = presenterState.departureCity?.countryCode ?: ""),
                                    countryCode = presenterState.departureCity?.countryCode ?: "",
                                    coordinate = null
                            )
                    )
            )
        }

        // Returned as a read-only List type; the caller copies it again with toList.
        return listOfSlices
    }


    /**
     * Builds the search request from a saved BookingSearch, with the market code supplied by the
     * caller. selectedPassengers must be non-null or `!!` throws. The slices come from the
     * three-argument helpers, so, unlike build, no day-window values are passed to them.
     */
    fun buildFromBookingSearch(newSearch: BookingSearch, marketCode: String) =
            GetAvailabilityRequest(
                    passengers = getPassengers(newSearch.selectedPassengers!!),
                    preferredCabin = "ECONOMY",
                    slices = if (newSearch.tripType == TripType.ONE_WAY) {
                        listOf(getOutboundSlice(newSearch))
                    } else {
                        listOf(getOutboundSlice(newSearch), getReturnSlice(newSearch))
                    },
                    marketCode = marketCode,
                    allowUnavailableFlights = false,
                    specialDiscounts = getSelectedDiscounts(
                            newSearch.residentTypeSelected,
                            newSearch.largeFamilyDiscountSelected
                    ),
                    closedUserGroup = newSearch.cugDiscount,
                    partnerDiscount = newSearch.partnerDiscount
            )

    /**
     * Builds an availability request for a shuttle change on an existing order, with one slice
     * over the selected segment's route.
     */
    fun buildForShuttle(
            retrieveOrderResponse: RetrieveOrderResponse,
            selectedRetrieveSegment: RetrieveSegment,
            selectedDate: LocalDate?
    ): GetAvailabilityRequest {
        // Groups the order's passengers by passengerType_2 and counts each group. For example, two
        // passengers of one type and one of another give two entries, with counts 2 and 1. The
        // entries follow the order in which each type first appears, because groupBy keeps
        // insertion order.
        val passengers = retrieveOrderResponse.passengers
            .groupBy { it.passengerType_2 }
            .map { Passenger(it.key.name, it.value.size) }
        // selectedDate is nullable and is passed on as it is; no day window is given to this
        // slice.
        val slice =
            RequestSlice(selectedDate, selectedRetrieveSegment.departure.code, selectedRetrieveSegment.arrival.code)
        // Market "ES" and an empty closed user group are fixed, the cabin comes from the segment's
        // booking class, and unavailable flights are allowed, unlike the search builders.
        return GetAvailabilityRequest(
            passengers = passengers,
            preferredCabin = selectedRetrieveSegment.cabin.bookingClass,
            slices = Lists.of(slice),
            marketCode = "ES",
            allowUnavailableFlights = true,
            closedUserGroup = "",
            partnerDiscount = null,
            specialDiscounts = emptyList()
        )
    }

    /**
     * Fly-now request built from a check-in booking. It uses the segment's cabin class type, one
     * undated slice between the segment's airport codes, market "ES" and the booking's check-in
     * id.
     */
    fun buildForFlyNow(bookingResponse: GetBookingResponse, selectedSegment: CheckinAirShuttleSegment) =
            GetFlyNowAvailabilityRequest(
                    selectedSegment.cabinClass.type,
                    Lists.of(RequestSlice(null, selectedSegment.departure.airportCode, selectedSegment.arrival.airportCode)),
                    "ES",
                    bookingResponse.checkinId
            )

    /**
     * Same request built from a retrieved order segment. flowId is declared nullable but is forced
     * with `!!`, so callers must pass a value or get a NullPointerException.
     */
    fun buildForFlyNow(flowId: String?, selectedRetrieveSegment: RetrieveSegment) =
            GetFlyNowAvailabilityRequest(
                    selectedRetrieveSegment.cabin.bookingClass,
                    Lists.of(RequestSlice(null, selectedRetrieveSegment.departure.code, selectedRetrieveSegment.arrival.code)),
                    "ES",
                    flowId!!
            )

    /**
     * Ribbon request from the presenter state. It has the same passengers, ECONOMY cabin, default
     * 3-day slices, market, discounts, closed user group and partner discount as build.
     */
    fun buildForRibbon(presenterState: BookingSearchPresenterState) =
            GetAvailabilityRequest(
                    passengers = getPassengers(presenterState),
                    preferredCabin = "ECONOMY",
                    slices = if (presenterState.tripType == TripType.ONE_WAY) {
                        listOf(getOutboundSlice(presenterState, DAYS_BEFORE_AFTER_DEFAULT))
                    } else {
                        listOf(
                                getOutboundSlice(presenterState, DAYS_BEFORE_AFTER_DEFAULT),
                                getReturnSlice(presenterState, DAYS_BEFORE_AFTER_DEFAULT)
                        )
                    },
                    marketCode = presenterState.selectedMarketOption.id,
                    allowUnavailableFlights = false,
                    specialDiscounts = getSelectedDiscounts(presenterState),
                    closedUserGroup = presenterState.cugDiscount,
                    partnerDiscount = presenterState.partnerDiscount
            )

    /**
     * Ribbon request from a saved BookingSearch. preferredCabin is null here, while the other
     * search builders send ECONOMY. selectedPassengers must be non-null.
     */
    fun buildForRibbonFromBookingSearch(newSearch: BookingSearch, marketCode: String) =
            GetAvailabilityRequest(
                    passengers = getPassengers(newSearch.selectedPassengers!!),
                    preferredCabin = null,
                    slices = if (newSearch.tripType == TripType.ONE_WAY) {
                        listOf(
                                getOutboundSlice(
                                        bookingSearch = newSearch,
                                        ribbonAvailabilityDays = DAYS_BEFORE_AFTER_DEFAULT
                                )
                        )
                    } else {
                        Lists.of(
                                getOutboundSlice(
                                        bookingSearch = newSearch,
                                        ribbonAvailabilityDays = DAYS_BEFORE_AFTER_DEFAULT
                                ),
                                getReturnSlice(
                                        bookingSearch = newSearch,
                                        ribbonAvailabilityDays = DAYS_BEFORE_AFTER_DEFAULT
                                )
                        )
                    },
                    marketCode = marketCode,
                    allowUnavailableFlights = false,
                    specialDiscounts = getSelectedDiscounts(
                            newSearch.residentTypeSelected,
                            newSearch.largeFamilyDiscountSelected
                    ),
                    closedUserGroup = newSearch.cugDiscount,
                    partnerDiscount = newSearch.partnerDiscount
            )

    /**
     * Pulls the resident and large-family selections out of the presenter state and passes them to
     * the shared overload.
     */
    private fun getSelectedDiscounts(presenterState: BookingSearchPresenterState): List<AvailabilityDiscount> =
            getSelectedDiscounts(
                    selectedResidentType = presenterState.selectedResidentType,
                    selectedLargeFamilyDiscount = presenterState.selectedLargeFamilyDiscount
            )

    /**
     * Returns at most two discounts, and always in the order RES then LGF. A selection that is
     * null, or that reports itself as none, adds nothing. For example, a resident type chosen with
     * no large-family discount gives only a RES entry.
     */
    private fun getSelectedDiscounts(
            selectedResidentType: ResidentType?,
            selectedLargeFamilyDiscount: LargeFamilyDiscount?
    ): List<AvailabilityDiscount> {
        val discounts = mutableListOf<AvailabilityDiscount>()

        // The selected resident type's id is stored with the RES discount.
        if (selectedResidentType != null && !selectedResidentType.isNone) {
            discounts += AvailabilityDiscount(
                    AvailabilityDiscountType.RES,
                    selectedResidentType.id
            )
        }
        // Large-family discounts are checked separately from resident ones, so both can be sent
        // together.
        if (selectedLargeFamilyDiscount != null && !selectedLargeFamilyDiscount.isNone()) {
            discounts += AvailabilityDiscount(
                    AvailabilityDiscountType.LGF,
                    selectedLargeFamilyDiscount.id
            )
        }

        return discounts
    }

    /**
     * Return leg: the arrival city becomes the origin and the departure city the destination.
     * returnDate is not forced non-null here, so a null date is passed on as it is. The day count
     * is used for both trailing arguments.
     */
    private fun getReturnSlice(
            bookingSearchViewModel: BookingSearchPresenterState,
            ribbonAvailabilityDays: Int
    ) =
            RequestSlice(
                    bookingSearchViewModel.returnDate,
                    bookingSearchViewModel.arrivalCity!!.code,
                    bookingSearchViewModel.departureCity!!.code,
                    ribbonAvailabilityDays,
                    ribbonAvailabilityDays
            )


    /**
     * Outbound leg from the departure city to the arrival city on departureDate, with the same day
     * count passed twice. Either city being null throws at `!!`.
     */
    private fun getOutboundSlice(
            bookingSearchViewModel: BookingSearchPresenterState,
            ribbonAvailabilityDays: Int
    ) =
            RequestSlice(
                    bookingSearchViewModel.departureDate,
                    bookingSearchViewModel.departureCity!!.code,
                    bookingSearchViewModel.arrivalCity!!.code,
                    ribbonAvailabilityDays,
                    ribbonAvailabilityDays
            )

    /**
     * Three-argument form: route swapped for the return leg, with no day window passed.
     */
    private fun getReturnSlice(bookingSearch: BookingSearch) =
            RequestSlice(
                    bookingSearch.returnDate,
                    bookingSearch.arrivalCity!!.code,
                    bookingSearch.departureCity!!.code
            )

    /**
     * Three-argument outbound slice with no day window, used by buildFromBookingSearch.
     */
    private fun getOutboundSlice(bookingSearch: BookingSearch) =
            RequestSlice(
                    bookingSearch.departureDate,
                    bookingSearch.departureCity!!.code,
                    bookingSearch.arrivalCity!!.code
            )

    /**
     * BookingSearch variant of the return slice that passes the day count for both trailing
     * arguments.
     */
    private fun getReturnSlice(bookingSearch: BookingSearch, ribbonAvailabilityDays: Int) =
            RequestSlice(
                    bookingSearch.returnDate,
                    bookingSearch.arrivalCity!!.code,
                    bookingSearch.departureCity!!.code,
                    ribbonAvailabilityDays,
                    ribbonAvailabilityDays
            )

    /**
     * BookingSearch variant of the outbound slice that passes the day count for both trailing
     * arguments.
     */
    private fun getOutboundSlice(bookingSearch: BookingSearch, ribbonAvailabilityDays: Int) =
            RequestSlice(
                    bookingSearch.departureDate,
                    bookingSearch.departureCity!!.code,
                    bookingSearch.arrivalCity!!.code,
                    ribbonAvailabilityDays,
                    ribbonAvailabilityDays
            )

    /**
     * Delegates to the list overload with the state's selected passengers.
     */
    private fun getPassengers(presenterState: BookingSearchPresenterState) =
            getPassengers(presenterState.selectedPassengers)

    /**
     * Keeps only types with a positive count and sends each as its enum name with that count. If
     * every count is zero, the passenger list is empty.
     */
    private fun getPassengers(selectedPassengers: List<SelectedPassenger>) =
            selectedPassengers
                    .filter { it.amount > 0 }
                    .map { Passenger(it.type.name, it.amount) }

}
