package com.quanorex.user.aviosNotAnnotated.net.responses

import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated

/**
 * Both fields may be null, and this class does no mapping itself, so callers must handle a missing
 * claim list before mapping each Claim.
 */
data class RetrieveAviosNotAnnotatedResponse(
    val totalRecords: Int?,
    val claims: List<Claim>?
) {
    /**
     * Product is the only part a claim must have; every other part may be absent and then yields
     * null domain fields.
     */
    data class Claim(
        val identifier: String?,
        val product: Product,
        val bookingSummary: BookingSummary?,
        val claimHistories: List<ClaimHistories>?,
        val caseIdentifier: CaseIdentifier?,
        val links: Links?
    ){
        fun toDomainModel() : AviosNotAnnotated{
            // The status comes from the first history entry, if any
            val histories = this.claimHistories?.firstOrNull()
            // With no history entry, it is null and toString() turns it into the text "null",
            // which is what Status.from then receives. Ticket and schedule values become null when
            // bookingSummary, ticket or schedule is missing, and email is always null here.
            return AviosNotAnnotated(
                id = this.identifier,
                status = histories?.status.let { AviosNotAnnotated.Status.from(it.toString()) },
                firstName = this.product.flight.passengerSummary.passenger.person.personName.firstName,
                familyName = this.product.flight.passengerSummary.passenger.person.personName.familyName,
                flightNumber = this.product.flight.segment.leg.marketingCarrier.flightNumber,
                ticketNumber = this.bookingSummary?.ticket?.ticketNumber,
                departureAirportLocation = this.product.flight.segment.leg.schedule?.departureAirportLocation,
                arrivalAirportLocation = this.product.flight.segment.leg.schedule?.arrivalAirportLocation,
                departureDate = this.product.flight.segment.leg.schedule?.departureDate,
                email = null,
            )
        }

        data class Product(
            val flight: Flight,
        ){
            data class Flight(
                val segment: Segment,
                val passengerSummary: PassengerSummary
            ){
                data class Segment(
                    val leg: Leg
                ){
                    /**
                     * The marketing carrier is required, but its flightNumber may be null and then
                     * passes through as a null domain flight number.
                     */
                    data class Leg(
                        val marketingCarrier: MarketingCarrier,
                        val operatingCarrier: OperatingCarrier?,
                        val schedule: Schedule?,
                        val bookingClass: BookingClass?,
                        val cabinClass: CabinClass?
                    ){
                        data class MarketingCarrier(
                            val code: String,
                            val flightNumber: String?
                        )
                        data class OperatingCarrier(
                            val code:String,
                            val flightNumber: String
                        )
                        /**
                         * All three fields are non-null, so when a schedule exists the domain gets
                         * locations and date together, with the date kept as an unparsed string.
                         */
                        data class Schedule(
                            val departureAirportLocation: String,
                            val arrivalAirportLocation: String,
                            val departureDate: String
                        )
                        data class BookingClass(
                            val code: String
                        )
                        data class CabinClass(
                            val code: String,
                        )
                    }
                }
                data class PassengerSummary(
                    val passenger: Passenger
                ){
                    data class Passenger(
                        val person: Person
                    ){
                        data class Person(
                            val personName: PersonName
                        ){
                            /**
                             * Both names are non-null and are copied unchanged into the domain
                             * firstName and familyName.
                             */
                            data class PersonName(
                                val firstName:String,
                                val familyName: String
                            )
                        }
                    }
                }
            }
        }
        data class BookingSummary(
            val ticket: Ticket,
            val bookingReference: String?
        ){
            /**
             * Only ticketNumber reaches the domain model, copied as is.
             */
            data class Ticket(
                val airlinePrefix: String?,
                val ticketNumber: String?
            )
        }
        /**
         * Only the status of the first entry in the list is read, so the order of entries decides
         * the domain status.
         */
        data class ClaimHistories(
            val status: String,
            val reason: String?,
            val date: String,
            val transactionIdentifier: String?
        )
        data class CaseIdentifier(
            val identifier: String
        )
        data class Links(
            val rel: String,
            val href: String
        )
    }
}
