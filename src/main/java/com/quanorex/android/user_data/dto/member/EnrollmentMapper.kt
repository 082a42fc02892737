package com.quanorex.android.user_data.dto.member

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.member.EnrolledModel
import com.quanorex.android.domain.common.entities.member.EnrollmentModel

object EnrollmentMapper {
    fun fromDomain(enrollmentModel: EnrollmentModel): EnrollmentRequestDTO {
        // Name parts are stripped of surrounding whitespace before sending. acceptedDate stays
        // null when absent, and otherwise is formatted as a dash-separated year-month-day string.
        return EnrollmentRequestDTO(
            marketingPermissions = enrollmentModel.marketingPermissions,
            person = EnrollmentRequestDTO.PersonDTO(
                countryOfResidence = enrollmentModel.person.countryOfResidence,
                email = enrollmentModel.person.email,
                enrolmentType = enrollmentModel.person.enrolmentType.name,
                personName = EnrollmentRequestDTO.PersonDTO.PersonNameDTO(
                    enrollmentModel.person.personName.familyName.trim(),
                    enrollmentModel.person.personName.firstName.trim(),
                    enrollmentModel.person.personName.secondFamilyName.trim()
                ),
                prefLanguage = enrollmentModel.person.prefLanguage
            ),
            securityProfile = EnrollmentRequestDTO.SecurityProfileDTO(
                username = enrollmentModel.securityProfile.username,
                password = enrollmentModel.securityProfile.password
            ),
            termsAndConditions = EnrollmentRequestDTO.TermsAndConditionsDTO(
                version = enrollmentModel.termsAndConditions.version,
                acceptedDate = enrollmentModel.termsAndConditions.acceptedDate?.toSelectedFormat(
                    DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                )
            )
        )
    }

    fun toDomain(response: EnrollmentResponseDTO): EnrolledModel {
        // A missing member or identifier falls back to an empty string rather than failing, so a
        // model is always returned.
        return EnrolledModel(response.member?.memberIdentifier ?: "")
    }
}
