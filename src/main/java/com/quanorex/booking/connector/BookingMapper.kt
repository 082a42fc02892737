/*
 * Converts the shared connect-module types into the older booking entities: BookingParam, location
 * City, java.time dates and OriginDestinationsId. This lets a search started elsewhere become a
 * BookingSearch. All of these are pure extension functions with no state; nullable inputs map to
 * null or to empty strings.
 */
package com.quanorex.booking.connector

import com.quanorex.android.common.common.connect.BookingParam
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.common.utils.extension.toDate
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.location.City as LocationCity
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.core.services.avm.requests.entities.OriginDestinationId
import com.quanorex.core.services.avm.responses.entities.availability.SelectedPassenger
import com.quanorex.core.services.loc.responses.entities.Country
import org.joda.time.LocalDate

/**
 * countryCode fills both the country code and the last Country field, with an empty name; a null
 * code becomes "". Latitude and longitude are null when there is no coordinate.
 */
fun LocationCity.toCityClassic(): City = City(
        code,
        description,
        Country(countryCode ?: "", "", countryCode ?: ""),
        "",
        coordinate?.latitude,
        coordinate?.longitude
)

/**
 * The date passes through the toDate extension and then Joda's fromDateFields.
 */
fun java.time.LocalDate.toLocalDateClassic(): LocalDate = LocalDate.fromDateFields(this.toDate())

fun BookingParam.toBookingSearch(): BookingSearch {

    // Passenger types with a count of zero or less are left out. For example, 2 adults, 0 children
    // and 1 infant give [ADULT 2, INFANT 1].
    val selectedPassengerList = mutableListOf<SelectedPassenger>()
    if (adultCount > 0) selectedPassengerList.add(SelectedPassenger(PassengerType.ADULT, adultCount))
    if (childCount > 0) selectedPassengerList.add(SelectedPassenger(PassengerType.CHILD, childCount))
    if (infantCount > 0) selectedPassengerList.add(SelectedPassenger(PassengerType.INFANT, infantCount))

    // An empty discount string maps to NONE. Any other value is used as the type as it stands,
    // with an empty description; largeFamilyEntity follows the same rule.
    val residentDiscountEntity = if (residentDiscount.isEmpty()) ResidentType(ResidentType.NONE, "") else ResidentType(residentDiscount, "")
    val largeFamilyEntity = if (largeFamilyDiscount.isEmpty()) LargeFamilyDiscount(LargeFamilyDiscount.NONE, "") else LargeFamilyDiscount(largeFamilyDiscount, "")

    // roundTrip false gives ONE_WAY, but returnDate is still converted if present. Null cities and
    // dates stay null.
    return BookingSearch(
            if (roundTrip)
                TripType.ROUND_TRIP
            else
                TripType.ONE_WAY,
            departureCity?.toCityClassic(),
            arrivalCity?.toCityClassic(),
            departureDate?.toLocalDateClassic(),
            returnDate?.toLocalDateClassic(),
            selectedPassengerList,
            residentDiscountEntity,
            largeFamilyEntity,
            null,
            null,
            "",
            null
    )
}

/**
 * originDestinationId and selectedSliceId keep their order in the classic constructor.
 */
fun OriginDestinationsId.toOriginDestinationsIdClassic(): OriginDestinationId = OriginDestinationId(originDestinationId, selectedSliceId)

fun List<OriginDestinationsId>.toOriginDestinationsIdClassicList(): List<OriginDestinationId> = map { it.toOriginDestinationsIdClassic() }
