/*
 * Holds an issue's code and description, plus the options offered for it, each option typed by a
 * fixed enum.
 */
package com.quanorex.android.domain.payment.entities.error

data class IssueInfoOptions(
    val code: String,
    val description: String,
    val options: List<IssueInfoOption>,
) {
    data class IssueInfoOption(
        val code: IssueInfoType,
        val description: String
    )

    enum class IssueInfoType {
        PMT_CHANGE_PAYMENT_METHOD,
        PMT_FREE_ONHOLD,
        OTHER
    }
}
