/*
 * Holds a document's identifier and name as one immutable, field-compared value.
 */
package com.quanorex.checkin.apis.logic.viewModels

data class DocumentInfoViewModel(
    val documentId: String,
    val documentName: String
)
