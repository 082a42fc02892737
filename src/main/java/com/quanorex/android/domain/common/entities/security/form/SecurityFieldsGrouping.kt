/*
 * Names the groups a security field can belong to; each group number equals the constant's
 * declaration index, 0 through 9.
 */
package com.quanorex.android.domain.common.entities.security.form

enum class SecurityFieldsGrouping(val group: Int) {
    TRAVEL_DOCUMENTATION(0),
    PERSONAL_INFO(1),
    HOME_ADDRESS(2),
    DESTINATION_ADDRESS(3),
    VISA_DOCUMENTATION(4),
    OPTIONAL_DOCUMENTATION(5),
    EMERGENCY_CONTACT(6),
    CONTACT_DATA(7),
    BKI_DOCUMENTATION(8),
    FREQUENT_FLYER(9);
}
