package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.services.orm.responses.entities.create.ExternalPersonalInfo

/**
 * Models booking information for an itemId.
 *
 * @param passengerId Indicates the itemId identifier for the booking.
 *                    Also referred to as the unique Person Name Record (PNR) locator.
 * @param passengerType The itemId type used to classify
 * passengers for a travel itemId. Only passengers with type Infant can be related to an adult passenger.
 * @param emergencyContactInfo Indicates the emergency contact this passenger can use in case of an emergency.
 */

data class RetrievePassenger(
    val passengerType: String ?,
    val personalInfo: RetrievePersonalInfo ?,
    val passengerId: String,
    val relatedPassengerId: String ?,
    val ckiStatus: String ?,
    val frequentFlyerInfo: FrequentFlyerInfo ?,
    var contactInfo: OrderContactInfo ?,
    var emergencyContactInfo: EmergencyContactInfo ?,
    val externalPersonalInfo: ExternalPersonalInfo?,
    /**
     * Optional information of the passenger, inter alia Iberia Plus code.
     */
    val optionalInformation: List<Order.OrderOptionalInformation> = listOf()) {
    /**
     * Provides the itemId's full name.
     * @return Full name of the itemId.
     */
    fun getFullName() = externalPersonalInfo?.let {
        // External personal info takes precedence over personalInfo whenever it is present. The
        // last surname is appended only when it is non-empty.
        it.name + " " + it.firstSurname + if (!it.lastSurname.isNullOrEmpty()) {
            " " + externalPersonalInfo.lastSurname
        } else {
            ""
        }
    } ?: (if (personalInfo?.surname.isNullOrEmpty()) {
        // With no surname, only the name is used. A missing personalInfo ends in "".
        personalInfo?.name
    } else {
        personalInfo?.name + " " + personalInfo?.surname
    } ?: "")

    fun getPassengerType(): PassengerType {
        var result = PassengerType.ADULT
        // A null or unrecognised passengerType yields ADULT. valueOf must match an enum constant
        // name exactly, including case.
        passengerType?.let {
            try {
                result = PassengerType.valueOf(it)
            } catch (exception: IllegalArgumentException) {
                // unknown types fall back to ADULT
            }
        }
        return result
    }

    // The typed form of passengerType, as callers read it.
    val passengerType_2: PassengerType
        get() = getPassengerType()
}
