/*
 * Holds a coded error with business and developer messages, a link and optional nested child
 * errors.
 */
package com.quanorex.android.data.core.dto.shared.error

data class BusinessErrorDTO(
    val code: String?,
    val businessMessage: String?,
    val developerMessage: String?,
    val developerLink: String?,
    val childError: List<ChildErrorDTO>?
) {

    /**
     * Child errors have the same fields but no nested list, so nesting stops at one level.
     */
    data class ChildErrorDTO(
        val code: String?,
        val businessMessage: String?,
        val developerMessage: String?,
        val developerLink: String?
    )
}
