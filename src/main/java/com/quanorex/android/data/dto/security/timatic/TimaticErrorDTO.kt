/*
 * Holds an error's code and reason, both required non-null strings.
 */
package com.quanorex.android.data.dto.security.timatic

data class TimaticErrorDTO(
    val code: String,
    val reason: String
)
