/*
 * Holds one passenger's personal, address, nationality and travel-document data for a security
 * form, so it can be encoded with kotlinx.serialization or with Java serialization.
 */
package com.quanorex.android.domain.common.entities.security.form

import com.quanorex.android.domain.common.entities.common.Address
import com.quanorex.android.domain.common.entities.common.Country
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The contextual birthDate needs a LocalDate serializer registered in the serializers module at
 * runtime. Java serialization also fails unless Address, Country, EmergencyContactModel and
 * SecDocumentInfo are serializable as well.
 */
@Serializable
data class SecPassengerInfo(
    val id: String?,
    val title: String?,
    val name: String?,
    val surname: String?,
    val gender: String?,
    @Contextual val birthDate: LocalDate?,
    val inTransit: Boolean?,
    val destinationAddress: Address?,
    val homeAddress: Address?,
    val emergencyContact: EmergencyContactModel?,
    val nationality: Country?,
    val cityOfBirth: String?,
    val largeFamilyNumber: String?,
    val municipalityCode: String?,
    val communityCode: String?,
    val documents: List<SecDocumentInfo>,
    val adultInChargeOf: String?,
    val isInfant: Boolean
) : java.io.Serializable
