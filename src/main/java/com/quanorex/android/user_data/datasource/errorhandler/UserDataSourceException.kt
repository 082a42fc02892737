/*
 * Declares user data-source failures; CloudError pairs a service error code with its message,
 * which also reaches Exception.
 */
package com.quanorex.android.user_data.datasource.errorhandler

sealed class UserDataSourceException(message: String? = null) : Exception(message) {

    data class CloudError(
        val code: String,
        override val message: String?,
    ) : UserDataSourceException(message)
}
