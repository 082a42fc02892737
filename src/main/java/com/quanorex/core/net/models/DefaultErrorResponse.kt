/*
 * Holds a service error body as a list of ServiceError entries, one ServiceError, or a message
 * string. The code checks and getErrorMessage read the first list entry or fall back to error.
 * toString joins every reason in the list.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError
import kotlin.reflect.KProperty1

open class DefaultErrorResponse : HttpClientError {
    var errors: List<ServiceError>? = null
        internal set
    var error: ServiceError? = null
    internal var errorMessage: String? = null

    constructor(errors: List<ServiceError>) {
        this.errors = errors
    }

    constructor(errorMessage: String) {
        this.errorMessage = errorMessage
    }

    fun getFirstErrorCode(): String? {
        // Falls back to error only when the list is null or empty; a first entry whose code is
        // null still returns null.
        return (errors?.firstOrNull() ?: error)?.code
    }

    fun isMultipleEmailError(): Boolean {
        return getFirstErrorCode() == "PRLM_ACM_1006"
    }

    fun isEmailNotExistsOnDBError(): Boolean {
        return getFirstErrorCode() == "CUST_CUST_9093"
    }

    fun isFFNotExistsOnDBError(): Boolean {
        return getFirstErrorCode() == "CUST_CUST_9092"
    }

    fun isNoEmailLinkedError(): Boolean = false

    private fun reasonOf(property: KProperty1<ServiceError, String?>, e: ServiceError): String? {
        return property(e)
    }

    /**
     * Reason of the first error in [errors] if the list is not empty, otherwise the reason of [error].
     *
     * @return null if can't find any message
     * */
    fun getErrorMessage(): String? {
        // Unlike getFirstErrorCode, a non-empty list never falls back to error, even when its
        // first reason is blank.
        return if (!errors.isNullOrEmpty()) {
            errors
                ?.firstOrNull()
                ?.reason
                ?.takeIf { !it.isNullOrEmpty() }
        } else {
            error
                ?.reason
                ?.takeIf { !it.isNullOrEmpty() }
        }
    }

    /**
     * Human-readable summary of the error reasons
     *
     * @return N/A if can't find any message
     */
    override fun toString(): String {
        // Each reason gets a trailing newline as well as the separator, so reasons r1 and r2 give
        // "r1\n\nr2\n\n". A null reason prints as "null".
        return errors
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(
                separator = "\n",
                transform = { it.reason + "\n" },
                prefix = "",
                postfix = "\n"
            )
            ?.ifEmpty { "N/A" }
        ?: error
            ?.reason
            ?.takeIf { !it.isNullOrEmpty() }
        ?: "N/A"
    }

    companion object {
        /**
         * Has an empty list and no error, so the code checks and getErrorMessage give null and
         * toString gives "N/A".
         */
        var EMPTY = DefaultErrorResponse(ArrayList<ServiceError>())
    }
}
