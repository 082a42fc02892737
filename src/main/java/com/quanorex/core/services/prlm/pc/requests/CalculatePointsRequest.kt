/*
 * Describes the JSON body of a points calculation request as nested data classes: a member
 * identifier, a list of flight products with their segments and optional monetary amounts, and a
 * scheme with a recognition level. Gson reads and writes the keys named in each SerializedName, so
 * renaming a Kotlin property leaves the wire format unchanged, while changing a SerializedName
 * string changes it.
 */
package com.quanorex.core.services.prlm.pc.requests

import com.google.gson.annotations.SerializedName

data class CalculatePointsRequest(
    @SerializedName("memberIdentifier") val memberIdentifier: String,
    @SerializedName("products") val products: List<Product>,
    @SerializedName("scheme") val scheme: Scheme
) {

    data class Product(
        @SerializedName("flight") val flight: Flight
    ) {
        data class Flight(
            @SerializedName("monetaryAmount") val monetaryAmount: List<MonetaryAmount>? = null,
            @SerializedName("segment") val segment: List<Segment>
        ) {
            data class Segment(
                @SerializedName("bookingCabin") val bookingCabin: BookingCode,
                @SerializedName("bookingClass") val bookingClass: BookingCode,
                @SerializedName("marketingCarrier") val marketingCarrier: BookingCode,
                @SerializedName("operatingCarrier") val operatingCarrier: BookingCode,
                @SerializedName("schedule") val schedule: Schedule
            ) {
                data class Schedule(
                    @SerializedName("arrivalAirportCode") val arrivalAirportCode: String,
                    @SerializedName("departureAirportCode") val departureAirportCode: String,
                    @SerializedName("departureDate") val departureDate: String
                )

                /**
                 * One wrapper type serves cabin, class and both carriers, so each goes out as an
                 * object holding a single code field rather than as a bare string.
                 */
                data class BookingCode(
                    @SerializedName("code") val code: String
                )
            }

            /**
             * The amount is kept as a String, so its digits and precision pass through unchanged
             * instead of being parsed as a number.
             */
            data class MonetaryAmount(
                @SerializedName("amount") val amount: String,
                @SerializedName("breakDownType") val breakDownType: String,
                @SerializedName("currency") val currency: Currency
            ) {
                data class Currency(
                    @SerializedName("currencyCode") val currencyCode: String
                )
            }
        }
    }

    data class Scheme(
        @SerializedName("recognitionLevel") val recognitionLevel: RecognitionLevel,
        @SerializedName("schemeIdentifier") val schemeIdentifier: SchemeIdentifier
    ) {
        data class RecognitionLevel(
            @SerializedName("recognitionLevelIdentifier") val recognitionLevelIdentifier: RecognitionLevelIdentifier
        ) {
            data class RecognitionLevelIdentifier(
                @SerializedName("identifier") val identifier: String
            )
        }

        data class SchemeIdentifier(
            @SerializedName("identifier") val identifier: String
        )
    }
}
