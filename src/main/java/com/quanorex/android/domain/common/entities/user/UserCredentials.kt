/*
 * Pairs a name with a secret; the generated toString prints both values.
 */
package com.quanorex.android.domain.common.entities.user

data class UserCredentials(
    val name: String,
    val secret: String,
)
