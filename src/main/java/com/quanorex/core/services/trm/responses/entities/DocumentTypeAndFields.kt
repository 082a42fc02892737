/*
 * Immutable pairing of a country's document type with its optional and mandatory fields.
 */
package com.quanorex.core.services.trm.responses.entities

data class DocumentTypeAndFields(
    val country: String,
    val documentType: String,
    val description: String?,
    val optionalFields: List<String>?,
    val mandatoryFields: List<RequiredDocumentField>
)
