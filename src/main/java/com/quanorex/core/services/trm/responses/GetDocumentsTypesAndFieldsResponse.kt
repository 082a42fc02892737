/*
 * Wraps the returned list of document types and their fields.
 */
package com.quanorex.core.services.trm.responses

import com.quanorex.core.services.trm.responses.entities.DocumentTypeAndFields

data class GetDocumentsTypesAndFieldsResponse(
    val documentTypeFields: List<DocumentTypeAndFields>
)
