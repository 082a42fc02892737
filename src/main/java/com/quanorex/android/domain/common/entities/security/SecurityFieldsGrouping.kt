/*
 * Gives each section of security fields an integer group id from 0 to 6, which SecurityFields
 * stores in its grouping property.
 */
package com.quanorex.android.domain.common.entities.security

enum class SecurityFieldsGrouping(val group: Int) {
    PERSONAL_INFO(0),
    HOME_ADDRESS(1),
    DESTINATION_ADDRESS(2),
    TRAVEL_DOCUMENTATION(3),
    VISA_DOCUMENTATION(4),
    OPTIONAL_DOCUMENTATION(5),
    EMERGENCY_CONTACT(6),
}
