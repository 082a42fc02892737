/*
 * Stores a user's contact details, each field defaulting to an empty string.
 */
package com.quanorex.android.domain.common.entities.user

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx serialization and Java Serializable.
 */
@Serializable
data class InfoContact(
    val email: String = "",
    val prefixPhoneCode: String = "",
    val phoneNumber: String = ""
): java.io.Serializable
