/*
 * Maps failures from lounge calls to exceptions. HTTP 412 replies are decoded into lounge-specific
 * errors, and every other failure goes to the shared remote error handler.
 */
package com.quanorex.android.data.mmb.viplounges.datasource.error

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class VipLoungesDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : ErrorHandler<Exception> {
    override fun handle(e: Throwable): Exception {
        if (e is HttpException && e.code() == 412) {
            return handleVipLoungesError(e)
        }

        return remoteDataSourceErrorHandler.handle(e)
    }

    @Suppress("ReturnCount")
    private fun handleVipLoungesError(e: HttpException): Exception {
        // A 412 with no error body, or whose JSON decodes to null, yields Unknown. Reading the
        // body with string() consumes it, so it can be read only once.
        val errorBody = e.response()?.errorBody()?.string()
            ?: return VipLoungesDataSourceException.Unknown

        val error = moshi.adapter(VipLoungesErrorDTO::class.java).fromJson(errorBody)
            ?: return VipLoungesDataSourceException.Unknown

        // For example, a 412 body whose code is NOT_ALLOWED_GUEST_CARRIER becomes BadConditions,
        // and any other code or a null code becomes Unknown.
        return if (error.code == "NOT_ALLOWED_GUEST_CARRIER") {
            VipLoungesDataSourceException.BadConditions
        } else {
            VipLoungesDataSourceException.Unknown
        }
    }
}
