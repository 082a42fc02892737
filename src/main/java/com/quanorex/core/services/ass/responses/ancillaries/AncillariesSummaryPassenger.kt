/*
 * Immutable passenger record for an ancillaries summary; birth date and title may be absent.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import org.joda.time.DateTime

data class AncillariesSummaryPassenger(
        val id: String,
        val surname: String,
        val name: String,
        val birthDate: DateTime?,
        val passengerType: String,
        val title: String?
)
