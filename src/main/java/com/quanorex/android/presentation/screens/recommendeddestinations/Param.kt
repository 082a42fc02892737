/*
 * Holds a mutable search query made up of cities, dates, passenger counts, price and discounts,
 * and converts it into a BookingSearchParam or a BookingParam. toBookingSearchParam flattens
 * everything into strings and translates discount names into short codes. toBookingParam copies
 * the typed values across unchanged. haveChangedParameters compares only route, dates and
 * passenger counts between two instances, and price formats amount with currency on demand.
 */
package com.quanorex.android.presentation.screens.recommendeddestinations

import com.quanorex.android.common.common.connect.BookingParam
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.location.City
import java.time.LocalDate

/**
 * Every property is a var with a default, so Param() means one adult, no children or infants, a
 * round trip and an indexOffer of -1. Because this is a data class, equals also compares these
 * mutable fields.
 */
data class Param(
    var departureCity: City? = null,
    var departureDate: LocalDate? = null,
    var arrivalCity: City? = null,
    var arrivalDate: LocalDate? = null,
    var arrivalImage: Int? = null,
    var adultCount: Int = 1,
    var childCount: Int = 0,
    var infantCount: Int = 0,
    var amount: Double? = null,
    var currency: Currency? = null,
    var roundTrip: Boolean = true,
    var residentDiscount: String = "",
    var largeFamilyDiscount: String = "",
    var indexOffer: Int = -1
) {
    /**
     * This is recomputed on each read. It is null whenever amount is null, while a null currency
     * is still passed to CurrencyUtils.
     */
    val price: String?
        get() = amount?.let { CurrencyUtils.getAsString(it, currency) }

    /**
     * Returns true when both refer to the same object or when all seven compared fields are equal,
     * and false at the first difference. amount, currency, roundTrip, the discounts, arrivalImage
     * and indexOffer are ignored.
     */
    fun haveChangedParameters(other: Param) : Boolean {
        return when {
            this === other -> true
            this.departureCity != other.departureCity -> false
            this.departureDate != other.departureDate -> false
            this.arrivalCity != other.arrivalCity -> false
            this.arrivalDate != other.arrivalDate -> false
            this.adultCount != other.adultCount -> false
            this.childCount != other.childCount -> false
            this.infantCount != other.infantCount -> false
            else -> true
        }
    }

    /**
     * Dates become unpadded numbers, so day 5 of month 3 gives departureDay "5" and departureMonth
     * "3". Missing cities or dates become empty strings, and tripType is "2" for round trips and
     * "1" otherwise.
     */
    fun toBookingSearchParam() : BookingSearchParam {
        // Any discount name not listed here, including the default value, yields an empty code.
        val largeFamily = when(largeFamilyDiscount) {
            "GENERAL" -> "F1"
            "SPECIAL" -> "F2"
            else -> ""
        }
        val resident = when(residentDiscount) {
            "BALEARES" -> "BP"
            "CANARIAS" -> "RC"
            "MELILLA" -> "RM"
            else -> ""
        }
        return BookingSearchParam(
            originCode = this.departureCity?.code ?: "",
            arrivalCode = this.arrivalCity?.code ?:"",
            departureDay =this.departureDate?.dayOfMonth?.toString() ?:"",
            departureMonth = this.departureDate?.monthValue?.toString() ?: "",
            departureYear =this.departureDate?.year?.toString() ?: "",
            arrivalDay =this.arrivalDate?.dayOfMonth?.toString() ?:"",
            arrivalMonth =this.arrivalDate?.monthValue?.toString() ?: "",
            arrivalYear =this.arrivalDate?.year?.toString() ?: "",
            tripType = if (this.roundTrip) "2" else "1",
            adultCount = this.adultCount.toString(),
            childCount = this.childCount.toString(),
            infantCount = this.infantCount.toString(),
            resident = resident,
            largeFamily = largeFamily,
        )
    }

    /**
     * Unlike toBookingSearchParam, this passes the discounts through as their original names and
     * maps arrivalDate to returnDate.
     */
    fun toBookingParam(
    ) = BookingParam(
        roundTrip = this.roundTrip,
        departureCity = this.departureCity,
        arrivalCity = this.arrivalCity,
        departureDate = this.departureDate,
        returnDate = this.arrivalDate,
        adultCount = this.adultCount,
        childCount = this.childCount,
        infantCount = this.infantCount,
        residentDiscount = this.residentDiscount,
        largeFamilyDiscount = this.largeFamilyDiscount,
    )
}
