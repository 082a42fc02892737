/*
 * Pairs a document value with the type of document it belongs to.
 */
package com.quanorex.android.data.dto.payment.methods

data class DocumentComplexRequestDTO(val value: String, val documentType: String)
