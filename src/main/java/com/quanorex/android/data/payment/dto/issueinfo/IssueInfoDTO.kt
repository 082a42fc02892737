/*
 * Holds an issue code and description plus optional choices, and every field defaults to null.
 */
package com.quanorex.android.data.payment.dto.issueinfo

data class IssueInfoDTO(
    val code: String? = null,
    val description: String? = null,
    val options: List<IssueInfoOptionDTO>? = null
)
