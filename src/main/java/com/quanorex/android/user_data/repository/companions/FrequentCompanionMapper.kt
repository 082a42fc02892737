/*
 * Converts the cloud companion DTOs into domain FrequentCompanionModel objects. The list mapper
 * sends each entry through the single-companion mapper, so both paths share the same rules.
 * Missing text fields mostly become empty strings rather than null, while the nested document and
 * loyalty models are built only when their source field is present. The mapper holds no state, so
 * calls can happen in any order.
 */
package com.quanorex.android.user_data.repository.companions

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.common.entities.security.form.SecDocumentType
import com.quanorex.android.domain.user.companions.entities.AssociateType
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.companions.entities.Relationships
import com.quanorex.android.domain.user.traveldocuments.entities.MyTravelDocExpireStatus
import com.quanorex.android.domain.user.traveldocuments.entities.MyTravelDocType
import com.quanorex.android.domain.user.traveldocuments.entities.TravelDocumentModel
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionCloudDTO
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionListCloudDTO
import java.time.LocalDate

object FrequentCompanionMapper {

    fun mapFrequentCompanionListDtoToModel(
        dto: FrequentCompanionListCloudDTO
    ): List<FrequentCompanionModel> {

        // A null data field yields an empty list rather than null. An empty data list also maps to
        // an empty list.
        return dto.data?.map { companionDTO ->
            mapFrequentCompanionToModel(companionDTO)
        } ?: emptyList()
    }

    fun mapFrequentCompanionToModel(
        associateDTO: FrequentCompanionCloudDTO.CompanionDTO
    ): FrequentCompanionModel {

        // A missing or malformed birthdate yields null
        val birthdate = try {
            // Only ISO dates parse, so "1990-05-14" becomes a LocalDate while "14/05/1990" throws.
            // A null birthdate also throws here, since parse requires a non-null text.
            LocalDate.parse(associateDTO.birthdate)
        } catch (e: Exception) {
            // The catch covers any Exception, so a parse failure never escapes the mapper.
            null
        }

        // Every companion is typed TRAVEL_COMPANION whatever the DTO holds. The second surname
        // stays nullable, while id, name and first surname fall back to "". The document model
        // exists only when document_type is non-null, and it carries just the number and document
        // type. The loyalty programme identifier fills both the IATA code and the airline name.
        // isValid is true only for an explicit true, so null counts as false.
        return FrequentCompanionModel(
            id = associateDTO.associate_id ?: "",
            type = AssociateType.TRAVEL_COMPANION,
            title = Gender.valueFromPersonalInfo(associateDTO.gender),
            name = associateDTO.name ?: "",
            firstSurname = associateDTO.first_surname ?: "",
            lastSurname = associateDTO.second_surname,
            birthDate = birthdate,
            relationship = Relationships.getFromString(associateDTO.relationship),
            documentModel = associateDTO.document_type?.let { documentType ->
                TravelDocumentModel(
                    "",
                    null,
                    "",
                    "",
                    null,
                    Gender.NONE,
                    Country(""),
                    MyTravelDocType.NONE,
                    MyTravelDocExpireStatus.NONE,
                    Country(""),
                    associateDTO.document_number ?: "",
                    null,
                    false,
                    false,
                    null,
                    SecDocumentType(documentType, ""),
                )
            },
            frequentFlyerModel = associateDTO.loyalty_cardholder?.let { loyalityDTO ->
                PassengerFrequentFlyerModel(
                    company = FrequentFlyerModel(
                        iataCompanyCode = loyalityDTO.programme_identifier ?: "",
                        airlineName = loyalityDTO.programme_identifier ?: "",
                        topTier = ""
                    ),
                    number = loyalityDTO.member_identifier?: "",
                    isValid = loyalityDTO.is_member_identifier_valid == true
                )
            }
        )
    }
}
