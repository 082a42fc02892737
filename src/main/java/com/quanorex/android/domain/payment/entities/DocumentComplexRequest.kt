/*
 * Pairs a document value with its document type string.
 */
package com.quanorex.android.domain.payment.entities

data class DocumentComplexRequest(
    val value: String,
    val documentType: String
)
