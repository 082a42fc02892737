/*
 * Stores names, birth date, title and gender, and joins the names.
 */
package com.quanorex.core.services.orm.responses.entities.create

import org.joda.time.LocalDate

class PersonalInfo(
    val firstName: String,
    val firstSurname: String,
    val lastSurname: String?,
    val birthDate: LocalDate?,
    val title: String?,
    val gender: String?
) {
    fun fullName(): String {
        // A null lastSurname still leaves a trailing space.
        return this.firstName + " " + this.firstSurname + " " + (this.lastSurname ?: "")
    }
}
