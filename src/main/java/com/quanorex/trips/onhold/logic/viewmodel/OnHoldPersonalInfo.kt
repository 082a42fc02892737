/*
 * Holds a passenger's name and surname, with an optional Joda-Time birth date.
 */
package com.quanorex.trips.onhold.logic.viewmodel

import org.joda.time.LocalDate

data class OnHoldPersonalInfo (
    val name: String,
    val surname: String,
    val birthDate: LocalDate?
)
