/*
 * Holds a nullable email, phone prefix and phone number as an alternate contact.
 */
package com.quanorex.android.domain.common.entities.user

data class AlternativeContact(
    val email: String?,
    val prefix: String?,
    val numberPhone: String?
)
