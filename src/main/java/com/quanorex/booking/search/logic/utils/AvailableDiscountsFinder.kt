/*
 * Works out which resident and large family discounts a booking market offers for a chosen
 * departure and arrival city. Both public methods return an empty list unless the market and both
 * cities are present. Each discount is first tested by `isApplicable`, which combines an optional
 * city list with a required country check. Each non-empty result gets a localized NONE option so
 * the user can decline the discount.
 */
package com.quanorex.booking.search.logic.utils

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.LargeFamilyDiscount
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.ResidentType
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import com.quanorex.core.services.loc.responses.entities.config.Discount
import com.quanorex.core.utils.Lists
import javax.inject.Inject

class AvailableDiscountsFinder @Inject constructor(
    private val localizationUtils: LocalizationUtils
) {

    fun getAvailableResidentTypesForMarketAndCities(
        selectedMarket: BookingMarket?,
        departureCity: City?,
        arrivalCity: City?
    ): List<ResidentType> {
        // An empty discount list gives no resident types. A null discount list is not
        // short-circuited and goes on to `getResidentTypes`.
        return if (selectedMarket != null && departureCity != null && arrivalCity != null) {

            val availableDiscountsForMarket: List<Discount>? = selectedMarket.discounts
            if (availableDiscountsForMarket != null && availableDiscountsForMarket.isEmpty()) {
                Lists.of()
            } else {
                getResidentTypes(
                    departureCity,
                    arrivalCity,
                    availableDiscountsForMarket
                )
            }

        } else {
            Lists.of()
        }
    }

    fun getAvailableLargeFamilyDiscounts(
        marketOption: MarketOption?,
        departureCity: City?,
        arrivalCity: City?
    ): List<LargeFamilyDiscount> {
        return if (marketOption != null && marketOption.bookingMarket != null && departureCity != null && arrivalCity != null) {

            val availableDiscountsForMarket: List<Discount>? = marketOption.bookingMarket.discounts

            if (availableDiscountsForMarket != null && availableDiscountsForMarket.isEmpty()) {
                Lists.of()
            } else {

                // Only discounts typed "LGF" are large family discounts. Untyped discounts are
                // dropped here, unlike in `getResidentTypes`.
                val largeFamilyDiscounts =
                    Lists.filter(availableDiscountsForMarket) { discount -> discount.type != null && discount.type == "LGF" }

                val largeFamilyDiscountsAvailable =
                    Lists.filter(largeFamilyDiscounts) { discount ->
                        isApplicable(
                            discount,
                            departureCity,
                            arrivalCity
                        )
                    }

                // The applicability check decides which large family discounts are offered.
                if (largeFamilyDiscountsAvailable.isEmpty()) {
                    Lists.empty()
                } else {
                    // Only the "LGF" discounts that apply to these cities are mapped.
                    val availableLargeFamilyDiscounts = Lists.map(largeFamilyDiscountsAvailable) { discount -> LargeFamilyDiscount(discount.code, discount.description) }
                    // Adds a NONE entry with the localized "none" label through `Lists.unshift`,
                    // only when at least one discount applies.
                    Lists.unshift(
                        availableLargeFamilyDiscounts,
                        LargeFamilyDiscount(
                            LargeFamilyDiscount.NONE,
                            localizationUtils.get(R.string.label_none_large_family)
                        )
                    )
                }

            }
        } else {
            Lists.of()
        }
    }

    private fun getResidentTypes(
        departureCity: City,
        arrivalCity: City,
        discounts: List<Discount>?
    ): ArrayList<ResidentType> {
        // `var`, because the applicable discounts may be narrowed again by type.
        var validDiscounts =
            Lists.filter(discounts) { discount -> isApplicable(discount, departureCity, arrivalCity) }

        val residentTypesList: ArrayList<ResidentType> = ArrayList<ResidentType>()
        // If any applicable discount has a type, only "RES" ones are kept. If none has a type,
        // every applicable discount becomes a resident type. For example, [A untyped, B "LGF"]
        // leaves nothing, while [A untyped, C untyped] yields A and C.
        val existsAnyTypeForDiscount = Lists.any(validDiscounts) { discount -> discount.type != null }

        if (existsAnyTypeForDiscount)
            validDiscounts =
                Lists.filter(validDiscounts) { discount -> discount.type != null && discount.type == "RES" }

        val residentTypes = Lists.map(validDiscounts) { discount -> ResidentType(discount.code, discount.description) }
        // The NONE entry goes first and is added only when there is at least one resident type.
        // Otherwise the list stays empty.
        if (residentTypes.isNotEmpty()) {
            residentTypesList.add(
                ResidentType(
                    ResidentType.NONE,
                    localizationUtils.get(R.string.label_none_resident)
                )
            )
            residentTypesList.addAll(residentTypes)
        }

        return residentTypesList
    }

    /**
     * A discount with a non-empty city list applies only if it names the departure or the arrival
     * city, and both cities also pass the country check. For example, with cities [TFN] and
     * countries [ES], MAD→TFN applies and MAD→BCN does not. With no cities, only the country check
     * decides.
     */
    private fun isApplicable(
        discount: Discount,
        departureCity: City?,
        arrivalCity: City?
    ): Boolean {
        val discountCities = discount.cities
        if (discountCities != null && discountCities.isNotEmpty()) {
            val containsDepartureCity =
                discountCities.any { city -> city.code == departureCity?.code }
            val containsArrivalCity =
                discountCities.any { city -> city.code == arrivalCity?.code }
            return if (containsDepartureCity || containsArrivalCity)
                citiesAreFromCorrectCountry(discount, departureCity, arrivalCity)
            else
                false
        }
        return citiesAreFromCorrectCountry(discount, departureCity, arrivalCity)
    }

    /**
     * Both cities' country codes must appear in the discount's countries. One matching city is not
     * enough.
     */
    private fun citiesAreFromCorrectCountry(
        discount: Discount,
        departureCity: City?,
        arrivalCity: City?
    ) =
        discount.countries.contains(departureCity?.countryCode) && discount.countries.contains(arrivalCity?.countryCode)

}
