/*
 * Immutable data classes describe an order request: the top-level class holds the passengers, one
 * primary contact, the offer items, and the shopping and redemption identifiers, with passenger
 * details held in nested classes. Every class implements java.io.Serializable, so the nested types
 * and FrequentFlyerRequest must be serializable for Java serialization of the whole request to
 * succeed.
 */
package com.quanorex.android.domain.common.entities.order

import com.quanorex.android.domain.common.entities.common.FrequentFlyerRequest
import java.io.Serializable

/**
 * onHold defaults to false, but nullable fields such as redemptionOptionId have no default and
 * must be passed explicitly, as null if absent.
 */
data class OrderRequest(
    val passengers: List<OrderPassengerInfoRequest>,
    val primaryContact: PrimaryContactInfoRequest,
    val shoppingResponseId: String,
    val onHold: Boolean = false,
    val redemptionOptionId: String?,
    val offerItems: List<OrderOfferItemRequest>
) : Serializable {

    data class PrimaryContactInfoRequest(
        val email: String,
        val phone: String,
        val phoneType: String = "MOBILE",
        val prefixCountryCode: String,
        val phonePrefix: String
    ) : Serializable

    data class OrderPassengerInfoRequest(
        val ffInfo: FrequentFlyerRequest?,
        val passengerType: String,
        val personalInfo: PersonalInfo,
        val passengerId: String,
        val idInfo: IdInfoRequest?,
        val residentDiscountInfo: ResidentDiscountInfo?,
        val largeFamilyDiscountInfo: LargeFamilyDiscountInfo?,
        val relatedPassengerId: String?
    ) : Serializable

    data class PersonalInfo(
        val firstName: String,
        val firstSurname: String,
        val lastSurname: String?,
        val title: String?,
        val gender: String?,
        val birthDate: String?
    ) : Serializable

    data class IdInfoRequest(
        val type: String,
        val value: String
    ) : Serializable

    data class ResidentDiscountInfo(
        val municipalityCode: String
    ) : Serializable

    data class LargeFamilyDiscountInfo(
        val communityCode: String,
        val largeFamilyCertificateNumber: String
    ) : Serializable

    /**
     * Passengers are referenced only by identifier strings, and nothing here checks that they
     * match a passengerId in passengers.
     */
    data class OrderOfferItemRequest(
        val offerItemId: String,
        val passengerIds: List<String>
    ) : Serializable

}
