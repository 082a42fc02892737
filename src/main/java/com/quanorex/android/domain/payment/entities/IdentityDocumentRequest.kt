/*
 * Pairs an identity document's type with its number.
 */
package com.quanorex.android.domain.payment.entities

data class IdentityDocumentRequest(
    val type: String,
    val number: String
)
