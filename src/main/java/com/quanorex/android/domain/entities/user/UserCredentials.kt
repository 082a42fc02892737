package com.quanorex.android.domain.entities.user

/**
 * Pairs a name with a secret string; equality compares both fields.
 */
data class UserCredentials(val name: String, val secret: String)
