/*
 * Translates exceptions from remote data sources into domain IberiaError values, so repositories
 * report failures without exposing data-layer exception types.
 */
package com.quanorex.android.data.repository.error

import com.quanorex.android.data.datasource.error.RemoteDataSourceException
import com.quanorex.android.domain.core.error.ErrorHandler
import com.quanorex.android.domain.entities.error.IberiaError

object RepositoryErrorHandler : ErrorHandler<IberiaError?> {
    /**
     * Always returns a non-null error even though the interface allows null. Throwables other than
     * the listed remote exceptions map to Unknown, and missing server text becomes an empty
     * message.
     */
    override fun handle(e: Throwable): IberiaError = when (e) {
        is RemoteDataSourceException.Parse -> IberiaError.CommonError.UnexpectedServerResponse
        is RemoteDataSourceException.Maintenance -> IberiaError.CommonError.Maintenance
        is RemoteDataSourceException.SessionExpired -> IberiaError.CommonError.SessionExpired
        is RemoteDataSourceException.WaitingListError -> IberiaError.WaitingListError
        is RemoteDataSourceException.Network -> IberiaError.CommonError.ServerErrorMessage(
            e.errorDescription ?: ""
        )
        is RemoteDataSourceException.Failure -> IberiaError.CommonError.ServerErrorMessage(
            e.reason ?: ""
        )
        else -> IberiaError.CommonError.Unknown
    }
}
