/*
 * Holds a serializable frequent companion record, with its birth date serialized through
 * LocalDateSerializer, and derives a display name and frequent flyer checks from its fields.
 */
package com.quanorex.android.domain.user.companions.entities

import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.core.LocalDateSerializer
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class FrequentCompanionModel(
    val id: String,
    val type: AssociateType,
    val title: Gender,
    val name: String,
    val firstSurname: String,
    val lastSurname: String?,
    @Serializable(with = LocalDateSerializer::class)
    val birthDate: LocalDate?,
    val relationship: Relationships?,
    val documentModel: TravelDocumentModel?,
    val frequentFlyerModel: PassengerFrequentFlyerModel?
) {
    val fullName: String
        get() = when (lastSurname) {
            // A null last surname is left out rather than printed, so "Ana", "Ruiz", null gives
            // "Ana Ruiz".
            null -> "$name $firstSurname"
            else -> "$name $firstSurname $lastSurname"
        }

    /**
     * False when no frequent flyer model is attached, because null == true is false.
     */
    fun isValidIbClub() = frequentFlyerModel?.isValidIbClub == true

    /**
     * True only for a valid frequent flyer model whose isIberia is false. Passing the null-safe
     * check lets the second call use frequentFlyerModel directly.
     */
    fun isValidButNotIbClub() =
        frequentFlyerModel?.isValid == true && frequentFlyerModel.isIberia.not()
}
