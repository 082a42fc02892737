/*
 * Serializable document type record whose pattern may be null.
 */
package com.quanorex.core.services.loc.responses.entities

import kotlinx.serialization.Serializable

@Serializable
data class DocumentType(
    val code: String,
    val description: String,
    val pattern: String?
)
