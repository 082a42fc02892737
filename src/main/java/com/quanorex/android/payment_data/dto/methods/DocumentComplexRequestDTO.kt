/*
 * Pairs a document value with its document type for a request.
 */
package com.quanorex.android.payment_data.dto.methods

data class DocumentComplexRequestDTO(val value: String, val documentType: String)
