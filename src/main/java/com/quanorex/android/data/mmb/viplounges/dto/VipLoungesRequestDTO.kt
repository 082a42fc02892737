/*
 * Holds the flow id and frequent-flyer value for a lounge request.
 */
package com.quanorex.android.data.mmb.viplounges.dto

data class VipLoungesRequestDTO(
    val flowId: String,
    val frequentFlyer: String
)
