/*
 * Supplies network helpers: parsing an error response body into a caller-chosen type with the
 * injected Gson, and reporting whether the device has a connected active network.
 */
package com.quanorex.core.utils

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.quanorex.core.net.models.ErrorResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkUtils @Inject constructor(
    @ApplicationContext val context: Context?,
    private val gson: Gson
) {

    /**
     * Any failure, including a null body hitting the non-null assertion or malformed JSON, yields
     * null; the body, when present, is closed afterwards either way.
     */
    fun <T> getErrorAs(errorResponse: ErrorResponse, klass: Class<T>): T? {
        return try {
            gson.fromJson(errorResponse.responseBody!!.charStream(), klass)
        } catch (e: Exception) {
            null
        } finally {
            errorResponse.responseBody?.close()
        }
    }

    /**
     * A null context or no active network yields false.
     */
    fun isConnected(): Boolean = context?.run {
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        activeNetwork?.isConnected ?: false
    } ?: false
}
