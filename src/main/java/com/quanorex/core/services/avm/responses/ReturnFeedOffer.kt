/*
 * Holds an offer type with a Joda LocalDate return date, which has no time or zone.
 */
package com.quanorex.core.services.avm.responses

import org.joda.time.LocalDate

class ReturnFeedOffer(
    val type: String,
    val returnDate: LocalDate
)
