/*
 * Models a structured error body as an HttpClientError whose child errors share its shape; only
 * the multiple-email check reads codes, and the other three checks always return false.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError

data class AGLErrorResponse(
    val businessMessage: String,
    val developerMessage: String,
    val developerLink: String,
    val code: String,
    val childError: List<AGLErrorResponse>? = null
) : HttpClientError() {

    fun isMultipleEmailError(): Boolean {
        // Compares against enum names. For example, code "CONFLICT" with a first child coded
        // "MULTIPLE_MEMBERS_FOUND" gives true, and a null or empty childError gives false.
        return if (this.code == ParentErrorCode.CONFLICT.name || this.code == ParentErrorCode.BUSINESS_VALIDATION_ERROR.name) {
            this.childError?.firstOrNull()?.code == ChildErrorCode.MULTIPLE_MEMBERS_FOUND.name
        } else false
    }

    fun isNoEmailLinkedError(): Boolean {
        return false
    }

    fun isFFNotExistsOnDBError(): Boolean {
        return false
    }

    fun isEmailNotExistsOnDBError(): Boolean {
        return false
    }

}
