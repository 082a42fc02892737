/*
 * Serializable rule for one country's document type, naming the fields it requires and allows.
 */
package com.quanorex.android.domain.user.traveldocuments.entities

import com.quanorex.android.domain.common.entities.security.form.SecDocumentType
import kotlinx.serialization.Serializable

@Serializable
data class DocumentTypeFieldModel(
    val country: String,
    val description: String,
    val documentType: String,
    val mandatoryFields: List<String>,
    val optionalFields: List<String>
) {

    /**
     * Builds a new SecDocumentType from documentType and description on every read; nothing is
     * cached.
     */
    val secDocumentType: SecDocumentType
        get() = SecDocumentType(documentType, description)

}
