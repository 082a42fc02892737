/*
 * Pairs an error identifier with its text description, both required.
 */
package com.quanorex.android.data.dto.error

data class CloudErrorsDTO(
        val error: String,
        val error_description: String
)
