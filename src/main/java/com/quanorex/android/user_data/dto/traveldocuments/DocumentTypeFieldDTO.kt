/*
 * Converts one document type's field requirements from the nullable API shape into a domain model
 * whose fields are never null.
 */
package com.quanorex.android.user_data.dto.traveldocuments

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.user.traveldocuments.entities.DocumentTypeFieldModel

data class DocumentTypeFieldDTO(
    val country: String?,
    val description: String?,
    val documentType: String?,
    val mandatoryFields: List<String>?,
    val optionalFields: List<String>?,
): DomainMappeable<DocumentTypeFieldModel> {

    override fun toDomain(): DocumentTypeFieldModel {
        return DocumentTypeFieldModel(
            country = country.orEmpty(),
            description = description ?: documentType.orEmpty(),
            documentType = documentType.orEmpty(),
            mandatoryFields = mandatoryFields.orEmpty(),
            optionalFields = optionalFields.orEmpty()
        )
    }
}
