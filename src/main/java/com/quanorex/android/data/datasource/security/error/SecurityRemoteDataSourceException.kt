/*
 * Sealed error types for the security data source; TimaticError is a singleton.
 */
package com.quanorex.android.data.datasource.security.error

sealed class SecurityRemoteDataSourceException : Exception() {

    data object TimaticError : SecurityRemoteDataSourceException()
}
