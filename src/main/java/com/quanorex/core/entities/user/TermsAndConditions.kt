/*
 * Records which terms version was accepted and when, as a Joda calendar date.
 */
package com.quanorex.core.entities.user

import org.joda.time.LocalDate

data class TermsAndConditions(
    val version: String?,
    val acceptedDate: LocalDate?
)
