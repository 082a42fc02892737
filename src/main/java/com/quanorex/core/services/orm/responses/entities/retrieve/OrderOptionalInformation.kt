/*
 * Names optional order information items, covering contact, emergency and frequent-flyer data plus
 * several modification and refund kinds.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

enum class OrderOptionalInformation {
    CONTACT_DATA, EMERGENCY, FF, PMRS, LIGHT_MODIFICATION, FLIGHT_REFUND,
    FREQUENT_FLYER_MODIFICATION, SPECIAL_NEEDS_MODIFICATION, CONTACT_DATA_MODIFICATION,
    EMERGENCY_CONTACT_MODIFICATION, PASSENGER_NAME_CORRECTION, FLIGHT_MODIFICATION,
    FLIGHT_MODIFICATION_ON_DEMAND
}
