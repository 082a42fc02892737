/*
 * Holds the security response: options for required fields, security information for each
 * passenger, and a nullable list of required legal document strings.
 */
package com.quanorex.android.data.dto.security

data class PassengerSecurityResponseDTO(
    val requiredFieldsOptions: List<SecRequiredFieldOptionDTO>,
    val passengersSecurityInformation: List<SecPassengerInfoDTO>,
    val legalDocumentsRequired: List<String>?
)
