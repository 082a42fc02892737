/*
 * Converts a frequent-companion cloud response into the domain AssociatesModel. Each companion
 * entry becomes an associate of type TRAVEL_COMPANION, and absent text fields become empty
 * strings.
 */
package com.quanorex.android.user_data.dto.associate

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionCloudDTO
import com.quanorex.android.user_data.dto.frequentcompanions.FrequentCompanionListCloudDTO
import java.time.LocalDate

object AssociatesMapper{

    fun mapFrequentCompanionListDtoToAssociatesModel(dto: FrequentCompanionListCloudDTO): AssociatesModel {
        // If data is null, the result is an empty associate list rather than a failure. Otherwise
        // each entry maps one-to-one, so order and duplicates are kept.
        val associateModelList = dto.data?.map {
            AssociatesModel.AssociateModel(
                associateIdentifier =  it.associate_id ?: "",
                associateType = "TRAVEL_COMPANION",
                person =  AssociatesModel.PersonModel(
                    personName = AssociatesModel.PersonNameModel(
                        familyName = it.first_surname ?: "",
                        secondFamilyName = it.second_surname ?: "",
                        firstName = it.name ?: "",
                        title = it.gender ?: ""
                    ),
                    // A missing or unparseable birthdate is mapped to null
                    dateOfBirth = try {
                        // LocalDate.parse expects ISO text such as 1990-04-15, and any other
                        // format ends up in the catch.
                        LocalDate.parse(it.birthdate)
                    } catch (e: Exception) {
                        null
                    }
                ),
                programmeIdentifier = it.loyalty_cardholder?.programme_identifier ?: "",
                memberIdentifier = it.loyalty_cardholder?.member_identifier ?: "",
                relation = it.relationship ?: ""
            )
        } ?: emptyList()
        // totalRecords counts the entries received, so three companions give 3 and null data gives
        // 0.
        return AssociatesModel(
            associates = associateModelList,
            totalRecords = dto.data?.size ?: 0
        )
    }
}
