/*
 * Turns failures from security remote calls into exceptions. An HTTP 500 whose JSON error body is
 * an array starting with code TIMATIC_ERROR_CODE becomes
 * SecurityRemoteDataSourceException.TimaticError. Everything else goes to the injected general
 * RemoteDataSourceErrorHandler, including 500 bodies that cannot be read or do not match.
 */
package com.quanorex.android.data.datasource.security.error

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.dto.security.timatic.TimaticErrorDTO
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class SecurityRemoteDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : ErrorHandler<Exception> {

    override fun handle(e: Throwable): Exception {

        if (e is HttpException && e.code() == STATUS_CODE_500) {
            return handle500(e)
        }

        return remoteDataSourceErrorHandler.handle(e)
    }

    private fun handle500(e: HttpException): java.lang.Exception {
        // string() consumes the OkHttp error body, so it can be read only once; a missing response
        // or body falls straight back to the general handler.
        val errorBodyAsString = e.response()?.errorBody()?.string()
            ?: return remoteDataSourceErrorHandler.handle(e)

        val timaticErrorDTOAdapter = moshi.adapter(Array<TimaticErrorDTO>::class.java)

        return try {
            val timaticErrorDTOList = timaticErrorDTOAdapter.fromJson(errorBodyAsString)
            // Only the first array element counts: an empty array, a null code or any other code
            // gives null, and the general handler is used.
            timaticErrorDTOList?.firstOrNull()?.code?.let {
                constructTimatic(it)
            } ?: remoteDataSourceErrorHandler.handle(e)
        } catch (Exception: Exception) {
            remoteDataSourceErrorHandler.handle(e)
        }
    }

    private fun constructTimatic(timaticErrorCode: String): java.lang.Exception? {

        return when (timaticErrorCode) {
            TIMATIC_ERROR_CODE -> SecurityRemoteDataSourceException.TimaticError
            else -> null
        }
    }

    companion object {
        private const val TIMATIC_ERROR_CODE = "IB_00004"
        private const val STATUS_CODE_500 = 500
    }
}
