/*
 * Turns a thrown error into an Exception for the members data source. For HTTP 409 responses,
 * Moshi parses the error body and the result picks a members-specific exception. Every other
 * error, HTTP or not, goes to the shared RemoteDataSourceErrorHandler.
 */
package com.quanorex.android.user_data.datasource.member.error

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.dto.shared.error.ServiceErrorsDTO
import com.quanorex.android.domain.core.error.ErrorHandler
import com.squareup.moshi.Moshi
import javax.inject.Inject
import retrofit2.HttpException

class MembersDataSourceErrorHandler @Inject constructor(
    private val moshi: Moshi,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : ErrorHandler<Exception> {

    override fun handle(e: Throwable): Exception {
        return if (e is HttpException) {
            when (e.code()) {
                // Only status 409 gets members-specific parsing. Every other HTTP code takes the
                // shared path.
                409 -> handle409(e)
                else -> remoteDataSourceErrorHandler.handle(e) as Exception
            }
        } else {
            remoteDataSourceErrorHandler.handle(e) as Exception
        }
    }

    /**
     * Only the first entry in the errors list counts. A missing body, no errors, or any code other
     * than SF_00034 gives Unknown, which wraps the original HttpException.
     */
    private fun handle409(e: HttpException): Exception {
        // OkHttp's ResponseBody.string() reads and consumes the body, so the error body can be
        // read only once.
        return e.response()?.errorBody()?.string()?.let {
            val errorDTO = moshi.adapter(ServiceErrorsDTO::class.java).fromJson(it)?.errors?.firstOrNull()
            when (errorDTO?.code) {
                "SF_00034" -> MembersDataSourceException.InvalidUser(errorDTO.description)
                else -> MembersDataSourceException.Unknown(e)
            }
        } ?: MembersDataSourceException.Unknown(e)
    }
}
