/*
 * Immutable nested data classes describe one request payload: a booking summary holding a ticket,
 * and a product holding a single flight with one segment leg and one passenger. Values are fixed
 * at construction and only read back, and being data classes they compare by value and support
 * copy.
 */
package com.quanorex.user.aviosNotAnnotated.net.requests

data class SendAviosNotAnnotatedRequest(
    val product: Product,
    val bookingSummary: BookingSummary
) {
    data class BookingSummary(
        val ticket: Ticket
    ) {
        /**
         * Both ticket fields are nullable, unlike every other string here, so a request can be
         * built without a ticket number or airline prefix.
         */
        data class Ticket(
            val airlinePrefix: String?,
            val ticketNumber: String?
        )
    }

    data class Product(
        val flight: Flight
    ) {
        data class Flight(
            val segment: Segment,
            val passengerSummary: PassengerSummary
        ) {
            /**
             * Holds one passenger rather than a list, so each request carries a single traveller.
             */
            data class PassengerSummary(
                val passenger: Passenger
            ) {
                data class Passenger(
                    val person: Person
                ) {
                    data class Person(
                        val personName: PersonName
                    ) {
                        data class PersonName(
                            val firstName: String,
                            val familyName: String
                        )
                    }
                }
            }

            data class Segment(
                val leg: Leg
            ) {
                data class Leg(
                    val marketingCarrier: MarketingCarrier,
                    val schedule: Schedule
                ) {
                    data class MarketingCarrier(
                        val code: String,
                        val flightNumber: String
                    )

                    /**
                     * Dates and airport locations are plain strings, and nothing here checks their
                     * format when a Schedule is built.
                     */
                    data class Schedule(
                        val departureAirportLocation: String,
                        val arrivalAirportLocation: String,
                        val departureDate: String
                    )
                }
            }
        }
    }
}
