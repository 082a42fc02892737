/*
 * Pairs a security field, which may be null, with its list of allowed code and description
 * options; both classes serialize alike.
 */
package com.quanorex.android.domain.common.entities.security.form

import kotlinx.serialization.Serializable

@Serializable
data class SecRequiredFieldOption(
    val field: SecurityFields?,
    val values:List<SecFieldOptionValue>
): java.io.Serializable {
    @Serializable
    data class SecFieldOptionValue(
        val code:String,
        val description:String
    ): java.io.Serializable
}
