/*
 * Carries a document type string with its grouping, document input models and countries, plus
 * optional DocumentReaderResults from the document reader library.
 */
package com.quanorex.android.presentation.screens.shared.apis

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.security.form.SecDocumentInputModel
import com.ralnevio.documentreader.api.results.DocumentReaderResults

/**
 * fields defaults to null, so callers can leave it out when there are no reader results; data
 * class equality compares all six properties, including that results object.
 */
data class UpdateTypeDocParams(
    val docType: String,
    val grouping: Int?,
    val documents: List<SecDocumentInputModel>,
    val countries: List<Country>,
    val fields: DocumentReaderResults? = null,
    val showFormModel: Boolean
)
