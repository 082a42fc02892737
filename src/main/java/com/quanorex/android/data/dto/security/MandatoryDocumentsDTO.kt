/*
 * Wraps the list of security document inputs sent as mandatory documents.
 */
package com.quanorex.android.data.dto.security

data class MandatoryDocumentsDTO(
    val documents: List<SecDocumentInputDTO>
)
