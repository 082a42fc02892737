package com.quanorex.android.domain.entities.user

/**
 * Carries a role string plus two Boolean flags, each set independently.
 */
data class UserRole(val iberiaRole: String, val isIBPlus: Boolean, val isIBZero: Boolean)
