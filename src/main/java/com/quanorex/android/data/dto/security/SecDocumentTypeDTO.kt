package com.quanorex.android.data.dto.security

import com.quanorex.android.domain.common.entities.security.form.SecDocumentType
import com.quanorex.android.domain.core.DomainMappeable

data class SecDocumentTypeDTO(
    val code: String?,
    val description: String?,
) : DomainMappeable<SecDocumentType> {

    /**
     * A null code becomes an empty string, while a null description passes through unchanged.
     */
    override fun toDomain(): SecDocumentType = SecDocumentType(
        code = code ?: "",
        description = description
    )
}
