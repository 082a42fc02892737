/*
 * Lists the basic form fields, each with a numeric priority and a string key, and implements
 * RequiredFieldId so any constant can serve as a field entry's id. Priorities run 0 to 19 in
 * declaration order. The companion lookup turns a key back into its constant.
 */
package com.quanorex.android.presentation.components.forms

enum class BasicRequiredFields(val priority: Int, val id: String) : RequiredFieldId {
    TITLE(0, "title"),
    GENDER(1, "gender"),
    NAME(2, "name"),
    SURNAME(3, "surname"),
    LAST_SURNAME(4, "lastSurname"),
    BIRTH_DATE(5, "birthDate"),
    BIRTH_CITY(6, "birthCity"),
    COMPANION(7, "companion"),
    NATIONALITY(8, "nationality"),
    MANDATORY_DOCUMENT(9, "mandatoryDocument"),
    MANDATORY_DOCUMENT_BIRTH_DATE(10, "mandatoryDocumentBirth"),
    MANDATORY_DOCUMENT_NUMBER(11, "mandatoryDocumentNumber"),
    MUNICIPALITY_CODE(12, "municipalityCode"),
    LARGE_FAMILY_NUMBER(13, "largeFamilyNumber"),
    COMMUNITY_CODE(14, "communityCode"),
    EMERGENCY_CONTACT_NAME(15, "emergencyContactName"),
    EMERGENCY_CONTACT_PREFIX(16, "emergencyContactPhonePrefix"),
    EMERGENCY_CONTACT_PHONE(17, "emergencyContactPhone"),
    FREQUENT_FLYER_COMPANY(18, "fFCompany"),
    FREQUENT_FLYER_NUMBER(19, "fFNumber");

    /**
     * Both accessors return the constructor values unchanged, so a constant's priority and key are
     * fixed.
     */
    override fun id() = id
    override fun priority() = priority

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose key equals name
         * exactly, case included. For example "fFNumber" gives FREQUENT_FLYER_NUMBER, while
         * "ffnumber" or an unknown key gives null. Only this enum is searched, never
         * InvoiceRequest.
         */
        fun getIdFormFieldName(name: String): BasicRequiredFields? {
            val currentValues = BasicRequiredFields.values()
            for (value in currentValues) {
                if (value.id == name) {
                    return value
                }
            }
            return null
        }
    }
}
