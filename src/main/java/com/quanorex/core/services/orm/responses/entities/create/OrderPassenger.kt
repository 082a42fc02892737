/*
 * Extends Passenger with personal, contact and external name data and a residence accreditation
 * status, which is checked against the companion constants. The display name is built from
 * externalPersonalInfo when it is present, and otherwise from personalInfo.
 */
package com.quanorex.core.services.orm.responses.entities.create

import com.quanorex.core.services.avm.responses.entities.availability.Passenger

class OrderPassenger(

    val personalInfo: PersonalInfo,
    val contactInfo: PrimaryContactInfo? = null,
    val residenceAccreditationStatus: String? = null,
    val relatedPassengerId: String? = null,

    val frequentFlyerInfo: FFInfo?,
    val externalPersonalInfo: ExternalPersonalInfo?

) : Passenger() {

    fun isVerified() = residenceAccreditationStatus == VERIFIED

    fun getDisplayName(): String =
        externalPersonalInfo?.let {
            var name = externalPersonalInfo.name + " " + externalPersonalInfo.firstSurname
            // An empty lastSurname adds nothing, so "Ana", "Ruiz", "" gives "Ana Ruiz" with no
            // trailing space.
            externalPersonalInfo.lastSurname?.let { emptyCheck -> if (emptyCheck.isNotEmpty()) name.plus(" ").plus(externalPersonalInfo.lastSurname) else name }
                ?: name
        } ?: run {
            // Here a null lastSurname still leaves a trailing space, so "Ana", "Ruiz", null gives
            // "Ana Ruiz ".
            personalInfo.firstName + " " + personalInfo.firstSurname + " " + (personalInfo.lastSurname ?: "")
        }

    companion object {
        const val VERIFIED = "VERIFIED"
        const val NOT_VERIFIED = "NOT_VERIFIED"
        const val NOT_APPLY = "NOT_APPLY"
    }
}
