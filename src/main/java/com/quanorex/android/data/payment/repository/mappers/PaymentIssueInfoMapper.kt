/*
 * Turns an issue-info DTO into the domain IssueInfoOptions, putting an empty string in place of
 * each null text field and an empty list in place of missing options.
 */
package com.quanorex.android.data.payment.repository.mappers

import com.quanorex.android.data.payment.dto.issueinfo.IssueInfoDTO
import com.quanorex.android.data.payment.dto.issueinfo.IssueInfoOptionDTO
import com.quanorex.android.domain.payment.entities.error.IssueInfoOptions

object PaymentIssueInfoMapper {

    fun toDomain(issueInfo: IssueInfoDTO): IssueInfoOptions {
        val options = issueInfo.options?.map { it: IssueInfoOptionDTO ->
            IssueInfoOptions.IssueInfoOption(
                code = try {
                    // A code that names no IssueInfoType constant (null becomes "") makes valueOf
                    // throw IllegalArgumentException, so it maps to OTHER; "FOO" gives OTHER.
                    IssueInfoOptions.IssueInfoType.valueOf(it.code.orEmpty())
                } catch (e: IllegalArgumentException) {
                    IssueInfoOptions.IssueInfoType.OTHER
                },
                description = it.description.orEmpty()
            )
        } ?: listOf()
        return IssueInfoOptions(
            code = issueInfo.code.orEmpty(),
            description = issueInfo.description.orEmpty(),
            options = options
        )
    }
}
