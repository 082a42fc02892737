/*
 * Holds one traveller's identity document as a serializable value, with both optional dates
 * encoded through LocalDateSerializer and two flags derived from its fields each time they are
 * read.
 */
package com.quanorex.android.domain.user.traveldocuments.entities

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.SecDocumentType
import com.quanorex.android.domain.core.LocalDateSerializer
import com.quanorex.android.domain.user.companions.entities.Gender
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class TravelDocumentModel(
    val id: String,
    val frequentCompanionId: String?,
    val name: String,
    val surnames: String,
    @Serializable(with = LocalDateSerializer::class)
    val birthDate: LocalDate?,
    val gender: Gender,
    val nationality: Country,
    val documentType: MyTravelDocType,
    val expireStatus: MyTravelDocExpireStatus,
    val docCountry: Country,
    val docNumber: String,

    @Serializable(with = LocalDateSerializer::class)
    val expiryDate: LocalDate?,
    val ocrUsed: Boolean,
    val isComplete: Boolean,
    val countryCode: String?,
    val typeCode: SecDocumentType,
) {

    /**
     * Checks typeCode's code, not documentType, so the two fields can disagree without affecting
     * this flag.
     */
    val isDNI get() = typeCode.code == SecDocumentType.DNI
    /**
     * A null expiryDate gives false, and since isBefore is strict, a document expiring today
     * counts as not expired against the device's current date.
     */
    val isExpired get() = expiryDate?.isBefore(LocalDate.now()) == true

}
