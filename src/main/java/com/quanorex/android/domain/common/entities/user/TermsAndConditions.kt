/*
 * Records which terms version was accepted and on what date; either may be null.
 */
package com.quanorex.android.domain.common.entities.user

import java.time.LocalDate

data class TermsAndConditions(
    val version: String?,
    val acceptedDate: LocalDate?
)
