/*
 * Holds a role string and two flags, and is Serializable for Java serialization.
 */
package com.quanorex.android.domain.common.entities.user

import java.io.Serializable

data class UserRole(
        val iberiaRole: String,
        val isIBPlus: Boolean,
        val isIBZero: Boolean
) : Serializable
