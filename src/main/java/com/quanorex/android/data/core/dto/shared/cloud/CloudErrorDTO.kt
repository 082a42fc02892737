/*
 * Carries an error response's code, title and nested error and status detail, with every field
 * nullable.
 */
package com.quanorex.android.data.core.dto.shared.cloud

data class CloudErrorDTO(
    val detail: DetailDTO?,
    val errorCode: String?,
    val title: String?
) {
    data class DetailDTO(
        val error: String?,
        val status: String?
    )
}
