/*
 * One feed price entry, tagged by type and departure date.
 */
package com.quanorex.core.services.avm.responses

import org.joda.time.LocalDate

class FeedOffer(val type: String, val departureDate: LocalDate)
