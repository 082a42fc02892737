/*
 * Lists the security fields a passenger can be asked for, each with a string key, a priority and
 * an optional group number taken from SecurityFieldsGrouping. Priorities are set in blocks of ten
 * by section: 0–6 personal, 10 home, 20–24 destination, 30–35 documents, 40–43 codes and 50–51
 * emergency contact. Sorting by priority therefore keeps each section's fields together. In every
 * entry, fieldName is the same as the constant's own name.
 */
package com.quanorex.android.domain.common.entities.security

/**
 * The grouping parameter defaults to null, so an entry declared without a third argument belongs
 * to no group.
 */
enum class SecurityFields(
    val fieldName: String,
    val priority: Int,
    val grouping: Int? = null
) {

    TITLE("TITLE", 0, SecurityFieldsGrouping.PERSONAL_INFO.group),
    NAME("NAME", 1, SecurityFieldsGrouping.PERSONAL_INFO.group),
    SURNAME("SURNAME", 2, SecurityFieldsGrouping.PERSONAL_INFO.group),
    GENDER("GENDER", 3, SecurityFieldsGrouping.PERSONAL_INFO.group),
    BIRTH_DATE("BIRTH_DATE", 4, SecurityFieldsGrouping.PERSONAL_INFO.group),
    CITY_OF_BIRTH("CITY_OF_BIRTH", 5, SecurityFieldsGrouping.PERSONAL_INFO.group),
    NATIONALITY("NATIONALITY", 6, SecurityFieldsGrouping.PERSONAL_INFO.group),

    HOME_COUNTRY("HOME_COUNTRY", 10, SecurityFieldsGrouping.HOME_ADDRESS.group),

    DESTINATION_COUNTRY("DESTINATION_COUNTRY", 20, SecurityFieldsGrouping.DESTINATION_ADDRESS.group),
    DESTINATION_ADDRESS("DESTINATION_ADDRESS", 21, SecurityFieldsGrouping.DESTINATION_ADDRESS.group),
    DESTINATION_CITY("DESTINATION_CITY", 22, SecurityFieldsGrouping.DESTINATION_ADDRESS.group),
    DESTINATION_STATE("DESTINATION_STATE", 23, SecurityFieldsGrouping.DESTINATION_ADDRESS.group),
    DESTINATION_ZIP("DESTINATION_ZIP", 24, SecurityFieldsGrouping.DESTINATION_ADDRESS.group),

    NUM_DOC("NUM_DOC", 30, SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group),
    ISSUE_DOC("ISSUE_DOC", 31, SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group),
    EXPIRY_DOC("EXPIRY_DOC", 32, SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group),
    CNTRY_DOC("CNTRY_DOC", 33, SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group),
    CITY_DOC("CITY_DOC", 34, SecurityFieldsGrouping.TRAVEL_DOCUMENTATION.group),
    /**
     * VISA sits in the documentation priority block (35) but takes group 4, not the group 3 used
     * by TRAVEL_DOCUMENTATION.
     */
    VISA("VISA", 35, SecurityFieldsGrouping.VISA_DOCUMENTATION.group),

    /**
     * These four entries pass no grouping, so their grouping is null.
     */
    MUNICIPALITY_CODE("MUNICIPALITY_CODE", 40),
    COMMUNITY_CODE("COMMUNITY_CODE", 41),
    LARGE_FAMILY_NUMBER("LARGE_FAMILY_NUMBER", 42),
    RESIDENT_NUMBER("RESIDENT_NUMBER", 43),

    EMERGENCY_CONTACT_NAME("EMERGENCY_CONTACT_NAME", 50, SecurityFieldsGrouping.EMERGENCY_CONTACT.group),
    EMERGENCY_CONTACT_PHONE("EMERGENCY_CONTACT_PHONE", 51, SecurityFieldsGrouping.EMERGENCY_CONTACT.group),
}
