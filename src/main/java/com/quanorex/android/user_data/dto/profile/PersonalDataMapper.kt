/*
 * Translates personal data between the PersonalDataDTO wire shape and the domain PersonalDataModel
 * in both directions, and patches a cached GetCompleteUserResponse with an outgoing update.
 * Reading maps each of the four optional sections on its own, so a missing section stays null,
 * while missing strings inside a present section become empty. Writing walks the same four
 * sections back, passing strings through StringUtils.nullIfNullOrEmpty. The DataDTO that writing
 * builds is the input buildCompleteUserToUpdateLocal takes, and the object keeps no state between
 * calls.
 */
package com.quanorex.android.user_data.dto.profile

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.DateExtension.toLocalDate
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.data.core.user.UserDTO
import com.quanorex.android.domain.common.entities.common.PhoneModel
import com.quanorex.android.domain.common.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.user.profile.entities.PersonalDataModel
import com.quanorex.android.user_data.dto.travelpreferences.TravelPreferencesDTO

object PersonalDataMapper {

    /**
     * The user argument is read only for the kid flag; a null user still yields a full model, with
     * isKid false.
     */
    fun mapPersonalDataDtoToModel(
        dto: PersonalDataDTO,
        user: UserDTO?
    ): PersonalDataModel {

        val personalDetailsModel = dto.data?.personal_details?.let { personalDetailsDTO ->
            val birthdate = toLocalDate(personalDetailsDTO.birthdate)
            // Absent strings become empty so the details model carries no nulls here, which makes
            // an empty value and a missing one indistinguishable afterwards.
            val documentNumber = personalDetailsDTO.document_number ?: ""
            val documentType = personalDetailsDTO.document_type ?: ""
            val gender = personalDetailsDTO.gender ?: ""
            val name = personalDetailsDTO.name ?: ""
            val surnames = personalDetailsDTO.surnames ?: ""
            val userType = personalDetailsDTO.user_type ?: ""
            // The loyalty card decides whenever the chain through user and card yields a value, so
            // a card reporting false wins over a KIDS category. The category is compared only when
            // that chain is null. For example, no card and category KIDS gives true, and no user
            // at all gives false.
            val isKid = user?.loyaltyCard?.isKid() ?: (user?.generalInfo?.category == "KIDS")
            PersonalDataModel.PersonalDetailsModel(
                birthdate = birthdate,
                documentNumber = documentNumber,
                documentType = documentType,
                gender = gender,
                name = name,
                surnames = surnames,
                userType = userType,
                isKid = isKid
            )
        }

        val contactDetailsModel =
            dto.data?.contact_details?.let { contactDetailsDTO ->
                PersonalDataModel.ContactDetailsModel(
                    email = contactDetailsDTO.email.orEmpty(),
                    phone = contactDetailsDTO.phone?.let { phoneDto ->
                        PhoneModel(
                            phoneDto.prefix.orEmpty(),
                            phoneDto.number.orEmpty()
                        )
                    }
                )
            }

        val contactAddressDetailsModel =
            dto.data?.contact_address?.let { contactAddressDTO ->
                PersonalDataModel.ContactAddressDetailsModel(
                    additionalInfo = contactAddressDTO.additional_info.orEmpty(),
                    address = contactAddressDTO.address.orEmpty(),
                    city = contactAddressDTO.city.orEmpty(),
                    country = contactAddressDTO.country.orEmpty(),
                    floorLetter = contactAddressDTO.floor_letter.orEmpty(),
                    number = contactAddressDTO.number.orEmpty(),
                    region = contactAddressDTO.region.orEmpty(),
                    zipCode = contactAddressDTO.zip_code.orEmpty()
                )
            }

        val travelPreferencesModel = dto.data?.travel_preferences?.let { travelPreferenceDTO ->
            PersonalDataModel.TravelPreferencesModel(
                airport = travelPreferenceDTO.airport.orEmpty()
            )
        }

        // Sections are independent, so a response carrying only contact details gives a model
        // whose other three sections are null.
        return PersonalDataModel(
            personalDetails = personalDetailsModel,
            contactDetailsModel = contactDetailsModel,
            contactAddressDetailsModel = contactAddressDetailsModel,
            travelPreferences = travelPreferencesModel
        )
    }

    /**
     * Returns the inner DataDTO rather than a whole PersonalDataDTO; a null section in the model
     * is sent as null, not as an empty object.
     */
    fun mapPersonalDataModelToDto(model: PersonalDataModel): PersonalDataDTO.DataDTO {

        val contactAddressDto = model.contactAddressDetailsModel?.let { contactAddressDetailsModel ->
            PersonalDataDTO.ContactAddressDTO(
                additional_info = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.additionalInfo),
                address = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.address),
                city = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.city),
                country = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.country),
                floor_letter = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.floorLetter),
                number = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.number),
                region = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.region),
                zip_code = StringUtils.nullIfNullOrEmpty(contactAddressDetailsModel.zipCode)
            )
        }

        val contactDetailsDto = model.contactDetailsModel?.let { contactDetailsModel ->
            val email = StringUtils.nullIfNullOrEmpty(contactDetailsModel.email)
            val phone = contactDetailsModel.phone?.let { phoneModel ->
                val prefix = phoneModel.prefix
                val number = phoneModel.number
                // The phone is only sent when both prefix and number are present
                if (prefix != null && number != null) {
                    // Empty strings pass the null check above, so a PhoneDTO is still built for an
                    // empty prefix or number, and those parts are left to
                    // StringUtils.nullIfNullOrEmpty.
                    PersonalDataDTO.PhoneDTO(
                        StringUtils.nullIfNullOrEmpty(number),
                        StringUtils.nullIfNullOrEmpty(prefix)
                    )
                } else {
                    null
                }
            }
            PersonalDataDTO.ContactDetailsDTO(
                email = email,
                phone = phone
            )
        }

        val personalDetailsDto = model.personalDetails?.let { personalDetailsModel ->
            PersonalDataDTO.PersonalDetailsDTO(
                birthdate = personalDetailsModel.birthdate?.toSelectedFormat(DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED),
                document_number = StringUtils.nullIfNullOrEmpty(personalDetailsModel.documentNumber),
                document_type = StringUtils.nullIfNullOrEmpty(personalDetailsModel.documentType),
                gender = StringUtils.nullIfNullOrEmpty(personalDetailsModel.gender),
                name = StringUtils.nullIfNullOrEmpty(personalDetailsModel.name),
                surnames = StringUtils.nullIfNullOrEmpty(personalDetailsModel.surnames),
                user_type = StringUtils.nullIfNullOrEmpty(personalDetailsModel.userType)
            )
        }

        val travelPreferencesDto = model.travelPreferences?.let { travelPreferencesModel ->
            TravelPreferencesDTO(airport = StringUtils.nullIfNullOrEmpty(travelPreferencesModel.airport))
        }

        return PersonalDataDTO.DataDTO(
            contact_address = contactAddressDto,
            contact_details = contactDetailsDto,
            personal_details = personalDetailsDto,
            travel_preferences = travelPreferencesDto
        )
    }

    /**
     * Applies the updated personal details to the stored complete user.
     **/
    fun buildCompleteUserToUpdateLocal(
        dto: PersonalDataDTO.DataDTO,
        user: GetCompleteUserResponse
    ): GetCompleteUserResponse {

        // Only personalInfo is replaced, and the rest of the user is copied unchanged. When the
        // update has no personal details, or the stored user has no personalInfo, the stored
        // personalInfo is kept as it was, null included.
        return user.copy(
            personalInfo = dto.personal_details?.let { personalDetailsDTO ->
                user.personalInfo?.let { personalInfoDto ->
                    val documentType = personalDetailsDTO.document_type ?: personalInfoDto.documentType
                    val documentId = personalDetailsDTO.document_number ?: personalInfoDto.documentId
                    val birthDate = toLocalDate(personalDetailsDTO.birthdate, personalInfoDto.birthDate)
                    val gender = StringUtils.nullIfNullOrEmpty(personalDetailsDTO.gender) ?: personalInfoDto.gender

                    personalInfoDto.copy(
                        documentType = documentType,
                        documentId = documentId,
                        gender = gender,
                        birthDate = birthDate
                    )
                }
            } ?: user.personalInfo
        )
    }
}
