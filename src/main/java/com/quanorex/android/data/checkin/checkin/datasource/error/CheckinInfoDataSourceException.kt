/*
 * Each failure case carries one payload (a check-in id, the server's description, or the original
 * throwable), and none passes a message to Exception.
 */
package com.quanorex.android.data.checkin.checkin.datasource.error

sealed class CheckinInfoDataSourceException(message: String? = null) : Exception(message) {

    data class DuplicatedSurname(val checkinId: String) : CheckinInfoDataSourceException()

    data class Failure(val reason: String?) : CheckinInfoDataSourceException()

    data class Unknown(val error: Throwable) : CheckinInfoDataSourceException()

}
