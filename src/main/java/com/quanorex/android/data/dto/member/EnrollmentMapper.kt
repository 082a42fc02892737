package com.quanorex.android.data.dto.member

import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.entities.member.EnrolledModel
import com.quanorex.android.domain.entities.member.EnrollmentModel

object EnrollmentMapper {

    fun fromDomain(enrollmentModel: EnrollmentModel): EnrollmentRequestDTO {
        // These locals only shorten access to nested parts; person, its name and the terms are
        // read directly, while acceptedDate may be null.
        val person = enrollmentModel.person
        val personName = person.personName
        val termsAndConditions = enrollmentModel.termsAndConditions
        val acceptedDate = termsAndConditions.acceptedDate

        // The enrolment type is sent as its name string, and acceptedDate, when present, is
        // formatted as year-month-day with dash separators; a null date stays null.
        return EnrollmentRequestDTO(
            invitationIdentifier = enrollmentModel.invitationIdentifier,
            marketingPermissions = enrollmentModel.marketingPermissions,
            person = EnrollmentRequestDTO.PersonDTO(
                countryOfResidence = person.countryOfResidence,
                email = person.email,
                enrolmentType = person.enrolmentType.name,
                personName = EnrollmentRequestDTO.PersonDTO.PersonNameDTO(
                    familyName = personName.familyName,
                    firstName = personName.firstName,
                    secondFamilyName = personName.secondFamilyName
                ),
                prefLanguage = person.prefLanguage
            ),
            securityProfile = EnrollmentRequestDTO.SecurityProfileDTO(
                username = enrollmentModel.securityProfile.username,
                password = enrollmentModel.securityProfile.password
            ),
            termsAndConditions = EnrollmentRequestDTO.TermsAndConditionsDTO(
                version = termsAndConditions.version,
                acceptedDate = acceptedDate?.toSelectedFormat(
                    DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                ),
            )
        )
    }

    fun toDomain(response: EnrollmentResponseDTO): EnrolledModel {
        // A missing member or identifier in the response gives an empty identifier rather than
        // null, so callers always get a String.
        return EnrolledModel(
            memberIdentifier = response.member?.memberIdentifier.orEmpty()
        )
    }
}
