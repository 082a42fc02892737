/*
 * Carries one passenger's security details as an immutable value: every field except passengerId
 * and documents is nullable, so absent data is held as null rather than as an empty value.
 */
package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.common.entities.common.Country
import java.time.LocalDate

/**
 * The infantSecurityInfo field nests this same type, so an infant's data reuses all of these
 * fields.
 */
data class PassengerSecurityInfo(
    val passengerId: String,
    val title: String?,
    val name: String?,
    val surname: String?,
    val gender: String?,
    val birthDate: LocalDate?,
    val emergencyContactName: String?,
    val emergencyContactCountryCode: String?,
    val emergencyContactPhone: String?,
    val nationality: Country?,
    val birthCity: String?,
    val destinationAddress: Address?,
    val homeAddress: Address?,
    val documents: List<PassengerSecurityDocument>,
    val infantSecurityInfo: PassengerSecurityInfo?
)
