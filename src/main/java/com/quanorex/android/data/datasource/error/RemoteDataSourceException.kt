/*
 * Lists the failures remote data sources throw. Fixed conditions are singletons, while the cases
 * that carry server codes, descriptions, parse messages or the causing throwable hold those
 * values.
 */
package com.quanorex.android.data.datasource.error

sealed class RemoteDataSourceException(message: String? = null) : Exception(message) {
    object SessionExpired : RemoteDataSourceException()

    object WaitingListError : RemoteDataSourceException()

    object Maintenance : RemoteDataSourceException()

    data class Failure(val reason: String?) : RemoteDataSourceException()

    data class Unknown(val error: Throwable) : RemoteDataSourceException()

    /**
     * errorCode is matched against known codes when 409 responses are mapped.
     */
    data class Network(val errorCode: String, val errorDescription: String? = null) :
        RemoteDataSourceException()

    class Parse(message: String) : RemoteDataSourceException(message)
}
