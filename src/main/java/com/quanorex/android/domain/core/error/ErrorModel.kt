/*
 * Carries a required reason text and an optional error code.
 */
package com.quanorex.android.domain.core.error

data class ErrorModel(
    val code: String? = null,
    val reason: String
)
