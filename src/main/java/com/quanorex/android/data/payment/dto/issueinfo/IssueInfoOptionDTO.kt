/*
 * One choice within an issue: a code and a description, both defaulting to null.
 */
package com.quanorex.android.data.payment.dto.issueinfo

data class IssueInfoOptionDTO(
    val code: String? = null,
    val description: String? = null
)
