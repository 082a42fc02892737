/*
 * Pairs a field name with its code-and-description options; list entries may be null.
 */
package com.quanorex.android.data.dto.security

data class SecRequiredFieldOptionDTO(
    val field: String?,
    val values: List<SecFieldOptionValueDTO?>,
){
    data class SecFieldOptionValueDTO(
        val code: String?,
        val description: String?,
    )
}
