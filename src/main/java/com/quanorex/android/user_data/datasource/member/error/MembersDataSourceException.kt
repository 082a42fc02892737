package com.quanorex.android.user_data.datasource.member.error

/**
 * These are sealed error types for members calls. Neither subclass passes a message, so the
 * message stays null.
 */
sealed class MembersDataSourceException(message: String? = null) : Exception(message) {
    data class InvalidUser(val reason: String?) : MembersDataSourceException()
    data class Unknown(val error: Throwable) : MembersDataSourceException()
}
