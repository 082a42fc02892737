/*
 * Turns a client error into a user-facing message, choosing a localized string by the error's
 * runtime type. Connectivity is checked first, so while offline every error, null included, gets
 * the no-internet text. Some types supply their own text: DefaultErrorResponse's message, an
 * ErrorResponse read as DefaultErrorResponse, or an AGL response's business message. The first two
 * fall back to the generic error.
 */
package com.quanorex.core.net.utils

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.data.core.services.exceptions.EmailDuplicatedError
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.net.models.CredentialsError
import com.quanorex.core.net.models.DNIDuplicatedError
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.models.ErrorResponse
import com.quanorex.core.net.models.NetworkError
import com.quanorex.core.net.models.ParentalError
import com.quanorex.core.net.models.ParsingError
import com.quanorex.core.net.models.ServerError
import com.quanorex.core.net.models.UnknownError
import com.quanorex.core.utils.NetworkUtils

class HttpClientErrorPrinter(
        private val localizationUtils: LocalizationUtils,
        private val networkUtils: NetworkUtils) {
    fun printError(httpClientError: HttpClientError?): String? {
        // Branches are tested in order and the first matching type wins, so an error matching more
        // than one type gets the earlier message; null matches none and gets the generic text.
        if (networkUtils.isConnected()) {
            if (httpClientError is UnknownError) {
                return localizationUtils[R.string.alert_message_generic_error]

            } else if (httpClientError is ParsingError) {
                return localizationUtils[R.string.alert_message_parsing_error]
            } else if (httpClientError is ServerError) {
                return localizationUtils[R.string.alert_message_service_error]
            } else if (httpClientError is CredentialsError) {
                return localizationUtils[R.string.alert_message_login_failed]
            } else if (httpClientError is ParentalError) {
                return localizationUtils[R.string.lbl_child_without_parental]
            } else if (httpClientError is NetworkError) {
                return localizationUtils[R.string.alert_message_generic_error]

            } else if (httpClientError is DefaultErrorResponse) {
                val error = httpClientError.errorMessage
                return error ?: localizationUtils[R.string.alert_message_generic_error]
            } else if (httpClientError is DNIDuplicatedError) {
                return localizationUtils[R.string.alert_invalid_user_exists]
            } else if (httpClientError is EmailDuplicatedError) {
                return localizationUtils[R.string.alert_message_mail_error]
            } else if (httpClientError is ErrorResponse) {
                // The raw ErrorResponse is converted by networkUtils into DefaultErrorResponse; if
                // that yields null or a null message, the generic error is used.
                val error = networkUtils.getErrorAs(httpClientError, DefaultErrorResponse::class.java)?.errorMessage
                return error ?: localizationUtils[R.string.alert_message_generic_error]
            } else if (httpClientError is AGLErrorResponse) {
                // Prefers the first child error's business message; with no children or a null
                // message there, it returns the top-level business message, which may itself be
                // null.
                return httpClientError.childError?.firstOrNull()?.businessMessage ?: httpClientError.businessMessage
            } else {
                return localizationUtils[R.string.alert_message_generic_error]
            }
        } else {
            // Not internet connection
            return localizationUtils[R.string.alert_no_internet]
        }
    }
}
