/*
 * Shape of a 412 error body. Both fields are nullable, and only code is read.
 */
package com.quanorex.android.data.mmb.viplounges.datasource.error

data class VipLoungesErrorDTO(
    val code: String?,
    val description: String?
)
