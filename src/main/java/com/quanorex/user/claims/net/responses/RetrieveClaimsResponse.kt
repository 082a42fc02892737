/*
 * Models the claims-list payload, a total count plus nested claim and flight records whose fields
 * are all nullable. It turns each claim into the domain claim by parsing its text dates and
 * status.
 */
package com.quanorex.user.claims.net.responses

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import com.quanorex.user.claims.domain.Claim as DomainClaim

data class RetrieveClaimsResponse(
        val totalRecords: Int?,
        val claims: List<Claim>?
) {
    data class Claim(
            val creationDate: String?,
            val reference: String?,
            val flight: Flight?,
            val status: String?,
            val lastDate: String?,
            val type: String?,
            val reason: String?,
            val description: String?
    ) {
        data class Flight(
                val number: String?,
                val origin: String?,
                val destiny: String?,
                val date: String?
        )

        fun toDomainModel(): DomainClaim {
            /**
             * A null status reaches Status.from as the text "null", because toString on a null
             * receiver yields that string.
             */
            val domainStatus = DomainClaim.Status.from(status.toString())
            val formatter = DateTimeFormat.forPattern("dd/MM/yyy")
            /**
             * Blank or missing dates become null rather than being parsed, and a missing flight
             * also gives null. Any other text must match the day/month/year formatter, or
             * LocalDate.parse throws.
             */
            val domainFlightDaepartureDate = flight?.let { if (it.date.isNullOrBlank()) null else LocalDate.parse(it.date, formatter) }
            val claimCreationDate = if (creationDate.isNullOrBlank()) null else LocalDate.parse(creationDate, formatter)
            val claimLastCheckDate = if (lastDate.isNullOrBlank()) null else LocalDate.parse(lastDate, formatter)

            return DomainClaim(reference, domainStatus, reason, type, description, flight?.origin, flight?.destiny,
                    domainFlightDaepartureDate, claimCreationDate, claimLastCheckDate
            )
        }
    }
}
