/*
 * Carries a name and a secret together, compared by value as a data class.
 */
package com.quanorex.core.models

data class UserCredentials(
    val name: String,
    val secret: String
)
