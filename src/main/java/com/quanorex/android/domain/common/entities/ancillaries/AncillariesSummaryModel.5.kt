package com.quanorex.android.domain.common.entities.ancillaries

import java.io.Serializable

/**
 * Has no members of its own and only groups the nested summary types; it and every nested type
 * implement Serializable, so each can be written as a serialized object.
 */
class AncillariesSummaryModel : Serializable {

    /**
     * The type check helpers use default bodies, so any implementer whose type is SEAT or
     * SPECIAL_MEALS answers true, whatever its class.
     */
    interface SummaryItem {
        val type: AncillaryType
        /**
         * Nullable, so callers must handle a missing amount.
         */
        val total: Double?

        fun isSeatItem() = type == AncillaryType.SEAT
        fun isMeal() = type == AncillaryType.SPECIAL_MEALS
    }

    /**
     * The code does not keep numPassangers in step with passengers.size.
     */
    data class SummaryItemFlexibility (
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val subtype: AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype,
        val description: String = "",
        val numPassangers: Int,
        val percentage : Int,
        val passengers: MutableList<PassengerPrice>
    ) : SummaryItem, Serializable

    /**
     * addOns is mutable, so changing it changes this data class's equals and hashCode.
     */
    data class SummaryItemInsurance (
        override val type: AncillaryType,
        val currency: String?,
        override val total: Double?,
        val offer: String,
        val provider: String,
        val addOns: MutableList<AncillariesModel.AddOnModel>,
        val additionalInfo: List<AdditionalInfo>,
        val contractNumber: String,
        val productCode: String
    ) : SummaryItem, Serializable {

        /**
         * Holds one passenger's entries, linked to a passenger only by the passengerId string.
         */
        data class AdditionalInfo(
            val passengerId: String,
            val policyHolder: Boolean,
            val values: List<Values>
        ) : Serializable {

            data class Values(
                val type: String,
                val idDoc: String,
                val birthDate: String,
                val name: String,
                val surname: String
            ) : Serializable
        }
    }
}
