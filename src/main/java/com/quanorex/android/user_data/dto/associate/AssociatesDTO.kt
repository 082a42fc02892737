package com.quanorex.android.user_data.dto.associate

import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDate

data class AssociatesDTO (
    val associates: List<AssociateDTO>?,
    val totalRecords: Int?
): DomainMappeable<AssociatesModel> {

    data class AssociateDTO(
        val associateIdentifier: String?,
        val associateType: String?,
        val programmeIdentifier: String?,
        val memberIdentifier: String?,
        val person: PersonDTO?,
        val relation: String?
    ): DomainMappeable<AssociatesModel.AssociateModel> {

        /**
         * A null person still yields a PersonModel, with null dateOfBirth and personName, so the
         * associate's person is never null.
         */
        override fun toDomain(): AssociatesModel.AssociateModel =
            AssociatesModel.AssociateModel(
                associateIdentifier = associateIdentifier.orEmpty(),
                associateType = associateType.orEmpty(),
                programmeIdentifier = programmeIdentifier.orEmpty(),
                memberIdentifier = memberIdentifier.orEmpty(),
                person = person?.toDomain() ?: AssociatesModel.PersonModel(
                    dateOfBirth = null,
                    personName = null
                ),
                relation = relation.orEmpty(),
            )
    }

    data class PersonDTO(
        val dateOfBirth: LocalDate?,
        val personName: PersonNameDTO?
    ): DomainMappeable<AssociatesModel.PersonModel> {
        /**
         * The name is passed positionally as the second argument, and a null name stays null.
         */
        override fun toDomain(): AssociatesModel.PersonModel =
            AssociatesModel.PersonModel(
                dateOfBirth = dateOfBirth,
                personName?.toDomain()
            )
    }

    data class PersonNameDTO(
        val familyName: String?,
        val firstName: String?,
        val secondFamilyName: String?,
        val title: String?
    ): DomainMappeable<AssociatesModel.PersonNameModel> {
        override fun toDomain(): AssociatesModel.PersonNameModel =
            AssociatesModel.PersonNameModel(
                familyName = familyName.orEmpty(),
                secondFamilyName = secondFamilyName.orEmpty(),
                firstName = firstName.orEmpty(),
                title = title.orEmpty()
            )
    }

    /**
     * totalRecords comes from the payload, not the list size, so it can differ from the mapped
     * count.
     */
    override fun toDomain(): AssociatesModel =
        AssociatesModel(
            associates = associates?.map { it.toDomain() } ?: emptyList(),
            totalRecords = totalRecords ?: 0
        )
}
