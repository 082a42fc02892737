/*
 * Lists, for one country, the fields each passenger type must supply, and answers lookups by
 * passenger type. An entry matches when its passengerType string equals the type's name, and only
 * the first matching entry counts.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.core.services.loc.responses.entities.Country

data class CountryAllowed(val country: Country,
                          val passengerRequiredFields: List<PassengerRequiredField>) {

    data class PassengerRequiredField(val passengerType: String,
                                      val requiredForAll: Boolean,
                                      val requiredFieldsGroups: List<RequiredFields>) {

        data class RequiredFields(val requiredFields: List<RequiredField>)

        data class RequiredField(val requiredField: String,
                                 val pattern: String?) {

            /**
             * These are field names to compare against requiredField.
             */
            companion object {
                const val RESPONSABLE_NAME = "RESPONSABLE_NAME"
                const val POLICY_HOLDER = "POLICY_HOLDER"
                const val BIRTH_DATE = "BIRTH_DATE"
                const val DOCUMENT_ID = "DOCUMENT_ID"
            }
        }
    }

    /**
     * Takes the first field group of the matching entry; with no matching entry or no groups the
     * result is an empty list, and groups after the first are ignored.
     */
    fun getRequiredFieldsForPassengerType(paxType: PassengerType): List<PassengerRequiredField.RequiredField> {
        return passengerRequiredFields.firstOrNull { it.passengerType == paxType.name }?.requiredFieldsGroups?.firstOrNull()?.requiredFields
                ?: emptyList()
    }

    /**
     * Returns false when no entry matches the passenger type.
     */
    fun isRequiredForAllPassengersOfType(paxType: PassengerType): Boolean {
        return passengerRequiredFields.firstOrNull { it.passengerType == paxType.name }?.requiredForAll
                ?: false
    }

}
