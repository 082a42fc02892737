/*
 * Flattens a complete-user response into a profile snapshot that is computed once at construction.
 * When personal info is missing, the required strings become empty strings and the optional fields
 * stay null. Loyalty-card details are read in init. The helper methods build a phone entity and
 * combined names from these stored values.
 */
package com.quanorex.core.models

import com.quanorex.checkin.models.Phone
import com.quanorex.core.entities.user.ResidentInfo
import com.quanorex.core.net.responses.GetCompleteUserResponse
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import org.joda.time.LocalDate

class UserInfo(getCompleteUserResponse: GetCompleteUserResponse) {

    val name: String = getCompleteUserResponse.personalInfo?.name ?: ""
    val surname: String = getCompleteUserResponse.personalInfo?.surname1 ?: ""
    val email: String = getCompleteUserResponse.personalInfo?.contactEmail ?: ""
    val phone: String = getCompleteUserResponse.personalInfo?.contactPhone ?: ""
    val phoneCode = getCompleteUserResponse.personalInfo?.contactPrefix
    val lastSurname: String? = getCompleteUserResponse.personalInfo?.surname2
    val birthDate: LocalDate? = getCompleteUserResponse.personalInfo?.birthDate
    val gender: String? = getCompleteUserResponse.personalInfo?.gender
    /**
     * Always created with code "IB"; the number is null when personal info or its ibPlusNumber is
     * absent.
     */
    val frequentFlyer: FrequentFlyerInfo = FrequentFlyerInfo("IB", getCompleteUserResponse.personalInfo?.ibPlusNumber)
    val points = getCompleteUserResponse.points
    val zipCode: String
    val category: String?
    val isSingularLoyaltyCard: Boolean
    val isKidCard: Boolean
    val docNumber: String? = getCompleteUserResponse.personalInfo?.documentId
    val docType: String? = getCompleteUserResponse.personalInfo?.documentType
    val residentInfo: ResidentInfo? = getCompleteUserResponse.residentInfo

    val analyticsIbPlus: String? = getCompleteUserResponse.personalInfo?.ibPlusNumber
    val belongsToFamilyAccount: Boolean = getCompleteUserResponse.belongsToFamilyAccount

    init {
        val loyaltyCard = getCompleteUserResponse.loyaltyCard
        val residence = getCompleteUserResponse.personalInfo?.residence
        // Missing residence or postal code falls back to an empty string.
        zipCode = residence?.postalCode ?: ""

        category = loyaltyCard?.category
        isSingularLoyaltyCard = loyaltyCard?.isSingular ?: false
        // Only plastic types that are exactly "KID" or "KIDS" count; a missing card or type gives
        // false.
        isKidCard = loyaltyCard?.plasticType?.let { it == "KID" || it == "KIDS" } ?: false
    }

    fun getPhoneEntity(): Phone {
        // The prefix fills both PhoneCode arguments; with no prefix, the country code stays null.
        val phoneCode = phoneCode?.let { PhoneCode(it, it) }
        return Phone(countryCode = phoneCode, number = phone)
    }

    /**
     * With an empty name, the result starts with a space.
     */
    fun getFullName(): String {
        return "$name ${getFullSurname()}"
    }

    fun getFullSurname(): String {
        // A null or empty second surname gives the first surname alone; otherwise, surname A and
        // lastSurname B give "A B".
        return if (lastSurname.isNullOrEmpty()) surname else "$surname $lastSurname"
    }

}
