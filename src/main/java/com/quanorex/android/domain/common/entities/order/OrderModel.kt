/*
 * Serializable data model of one order: the order, its passengers, tickets, warnings, related
 * content, flags, and booleans recording which passenger data a sync changed. Two computed
 * properties read from these lists without storing anything: the first price-change warning, and a
 * surname built from the first passenger. Nested classes carry each passenger's personal, ID,
 * contact and external name data, plus a frequent flyer validation result.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import com.quanorex.android.domain.common.entities.common.Flag
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.android.domain.common.entities.common.Ticket
import com.quanorex.android.domain.common.entities.common.Warning
import java.io.Serializable

data class OrderModel(
    val order: Order,
    val passengers: List<OrderPassengerModel>,
    val tickets: List<Ticket>,
    val warnings: List<Warning>,
    val contextMetadata: ContextMetadata,
    val relatedContent: List<RelatedContentPair>,
    val errorsWithAdditionalInfo: Boolean,
    val syncHasChangedPassengerName: Boolean,
    val flowType: String,
    val orderFlags: List<Flag>,
    val infoValidationFF: InfoValidationFFModel,
    val syncHasChangedSpecialNeeds: Boolean,
    val syncHasChangedBaggage: Boolean,
    val syncHasChangedSeats: Boolean,
    val syncHasChangedPriorityBoarding: Boolean
): Serializable {
    /**
     * Recomputed on every access by scanning warnings in order; returns the first
     * Warning.ChangePrice, or null when the list has none.
     */
    val changedPriceWarning: Warning?
        get() = warnings.find { it is Warning.ChangePrice }

    /**
     * Uses only the first passenger. Example: firstSurname "Ruiz" and lastSurname "Soto" give
     * "Ruiz Soto". With no passengers, both parts fall back to "", so the result is "".
     */
    val orderSurname: String get() {
        val firstName: String = passengers.firstOrNull()?.personalInfo?.firstSurname ?: ""
        // lastSurname is non-null, so this is null only when there are no passengers. An empty
        // lastSurname adds nothing: firstSurname "X" and lastSurname "" give "X".
        val surname: String? = passengers.firstOrNull()?.personalInfo?.lastSurname?.let { if (it.isEmpty()) "" else " $it" }
        return firstName + (surname ?: "")
    }

    data class OrderPassengerModel(
        val passengerType: PassengerType,
        val personalInfo: PersonalInfoModel,
        val passengerId: String,
        val relatedPassengerId: String?,
        val fullName: String,
        val idInfo: IdInfoModel,
        val contactInfo: PrimaryContactInfo?,
        val residenceAccreditationStatus: String,
        val documentInfos: Any?,
        val redressInfo: Any?,
        val emergencyContactInfo: Any?,
        val externalPersonalInfo: ExternalPersonalInfoModel,
        val indirectOnBusinessInfo: Any?,
        val frequentFlyerInfo: PassengerFrequentFlyerModel
    ): Serializable {
        data class PersonalInfoModel(
            val firstName: String,
            val firstSurname: String,
            val lastSurname: String,
            val gender: String
        ): Serializable {
            /**
             * Joins all three parts with single spaces and no trimming, so an empty lastSurname
             * leaves a trailing space: "Ana", "Ruiz", "" gives "Ana Ruiz ".
             */
            fun fullName(): String {
                return "$firstName $firstSurname $lastSurname"
            }
        }

        data class IdInfoModel(
            val type: String,
            val value: String
        ): Serializable

        /**
         * When not given, phoneType defaults to "MOBILE" and phonePrefix to null.
         */
        data class PrimaryContactInfo(
            val phone: String,
            val phonePrefix: String? = null,
            val email: String,
            val phoneType: String? = "MOBILE"
        ): Serializable

        data class ExternalPersonalInfoModel(
            val name: String,
            val firstSurname: String,
            val lastSurname: String
        ): Serializable
    }

    /**
     * Holds whether the frequent flyer data was validated, with the name and first surname kept
     * beside it.
     */
    data class InfoValidationFFModel(
        val validatedFF: Boolean,
        val name: String,
        val firstSurname: String,
        val frequentFlyerInfo: PassengerFrequentFlyerModel
    ): Serializable
}
