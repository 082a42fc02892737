/*
 * Lists the security form fields, each with a string name and an integer priority. Priorities run
 * in bands of roughly ten per section, leaving gaps such as 11–19. Declaration order does not
 * always follow priority, so ordering by priority can differ from ordering by ordinal.
 */
package com.quanorex.android.domain.common.entities.security.form

enum class SecurityFields(val fieldName: String, val priority: Int) {
    TITLE("TITLE", 0),
    NAME("NAME", 1),
    SURNAME("SURNAME", 2),
    LAST_SURNAME("LAST_SURNAME", 3),
    BIRTH_DATE("BIRTH_DATE", 4),
    CITY_OF_BIRTH("CITY_OF_BIRTH", 5),
    NATIONALITY("NATIONALITY", 6),
    GENDER("GENDER", 7),
    /**
     * Its fieldName is COMPANION rather than the constant's name, so valueOf on that string would
     * throw.
     */
    COMPANION_INFANT("COMPANION", 8),
    RELATIONSHIP("RELATIONSHIP", 9),

    //home address
    HOME_COUNTRY("HOME_COUNTRY", 10),

    //Destination address
    DESTINATION_COUNTRY("DESTINATION_COUNTRY", 20),
    DESTINATION_ADDRESS("DESTINATION_ADDRESS", 21),
    DESTINATION_CITY("DESTINATION_CITY", 22),
    DESTINATION_STATE("DESTINATION_STATE", 23),
    DESTINATION_ZIP("DESTINATION_ZIP", 24),

    //Documental info
    DOC_TYPE("DOC_TYPE", 30),
    NUM_DOC("NUM_DOC", 32),
    ISSUE_DOC("ISSUE_DOC", 33),
    EXPIRY_DOC("EXPIRY_DOC", 34),
    /**
     * Declared after EXPIRY_DOC but given priority 31, so a sort by priority places it right after
     * DOC_TYPE (30).
     */
    CNTRY_DOC("CNTRY_DOC", 31),
    CITY_DOC("CITY_DOC", 35),

    //Visa
    VISA("VISA", 40),

    //BKI documentation
    MUNICIPALITY_CODE("MUNICIPALITY_CODE", 50),
    COMMUNITY_CODE("COMMUNITY_CODE", 51),
    LARGE_FAMILY_NUMBER("LARGE_FAMILY_NUMBER", 52),
    RESIDENT_NUMBER("RESIDENT_NUMBER", 53),

    //Frequent flyer
    FREQUENT_FLYER_SWITCH("FF_SWITCH", 54),
    FREQUENT_FLYER_COMPANY("FF_COMPANY", 55),
    FREQUENT_FLYER_NUMBER("FF_NUMBER", 56),

    // Emergency contact
    EMERGENCY_CONTACT_NAME("EMERGENCY_CONTACT_NAME", 60),
    EMERGENCY_CONTACT_PHONE_CODE("EMERGENCY_CONTACT_PHONE_CODE", 61),
    EMERGENCY_CONTACT_PHONE("EMERGENCY_CONTACT_PHONE", 62),

    // Contact data
    CONTACT_DATA("CONTACT_NAME", 63),
    CONTACT_PHONE_CODE("CONTACT_PHONE_CODE", 64),
    CONTACT_PHONE("CONTACT_PHONE", 65),
}
