/*
 * Lists the form fields that can be marked required, each pairing a priority with the string id
 * used to match incoming field names, and exposes both through RequiredFieldId. Priorities follow
 * declaration order from 0 to 19, and lookup by id goes through the companion function.
 */
package com.quanorex.android.common.core_ui.components.forms

enum class BasicRequiredFields(
    val priority: Int,
    val id: String
) : RequiredFieldId {
    TITLE(priority = 0, id = "title"),
    GENDER(priority = 1, id = "gender"),
    NAME(priority = 2, id = "name"),
    SURNAME(priority = 3, id = "surname"),
    LAST_SURNAME(priority = 4, id = "lastSurname"),
    BIRTH_DATE(priority = 5, id = "birthDate"),
    BIRTH_CITY(priority = 6, id = "birthCity"),
    COMPANION(priority = 7, id = "companion"),
    NATIONALITY(priority = 8, id = "nationality"),
    MANDATORY_DOCUMENT(priority = 9, id = "mandatoryDocument"),
    MANDATORY_DOCUMENT_BIRTH_DATE(priority = 10, id = "mandatoryDocumentBirth"),
    MANDATORY_DOCUMENT_NUMBER(priority = 11, id = "mandatoryDocumentNumber"),
    MUNICIPALITY_CODE(priority = 12, id = "municipalityCode"),
    COMMUNITY_CODE(priority = 13, id = "communityCode"),
    LARGE_FAMILY_NUMBER(priority = 14, id = "largeFamilyNumber"),
    EMERGENCY_CONTACT_NAME(priority = 15, id = "emergencyContactName"),
    EMERGENCY_CONTACT_PREFIX(priority = 16, id = "emergencyContactPhonePrefix"),
    EMERGENCY_CONTACT_PHONE(priority = 17, id = "emergencyContactPhone"),
    FREQUENT_FLYER_COMPANY(priority = 18, id = "fFCompany"),
    FREQUENT_FLYER_NUMBER(priority = 19, id = "fFNumber");

    override fun id(): String = id

    override fun priority(): Int = priority

    companion object {
        /**
         * Searches entries by id, not by enum name, so "fFNumber" returns FREQUENT_FLYER_NUMBER
         * while "FREQUENT_FLYER_NUMBER" or any unknown string returns null; the match is exact and
         * case-sensitive.
         */
        fun getIdFormFieldName(name: String): BasicRequiredFields? {
            return entries.firstOrNull { it.id == name }
        }
    }
}
