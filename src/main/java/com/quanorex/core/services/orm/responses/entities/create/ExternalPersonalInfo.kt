/*
 * Carries a name that OrderPassenger prefers over PersonalInfo for display; last surname optional.
 */
package com.quanorex.core.services.orm.responses.entities.create

class ExternalPersonalInfo(
    val name: String,
    val firstSurname: String,
    val lastSurname: String?
)
