/*
 * Lounge errors the handler can return: BadConditions for a refused guest carrier, and Unknown
 * otherwise.
 */
package com.quanorex.android.data.mmb.viplounges.datasource.error

sealed class VipLoungesDataSourceException : Exception() {
    data object BadConditions : VipLoungesDataSourceException()
    data object Unknown : VipLoungesDataSourceException()
}
