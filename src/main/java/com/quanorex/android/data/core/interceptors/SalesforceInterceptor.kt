/*
 * Adds an X-Salesforce-Token header holding the URL-decoded stored access token when the local
 * data source reports tokens present. Otherwise the request is forwarded without that header.
 */
package com.quanorex.android.data.core.interceptors

import com.quanorex.android.data.core.user.UserLocalDataSource
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class SalesforceInterceptor @Inject constructor(
    private val localDataSource: UserLocalDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token check runs on each request. If it passes but oauthTokenSF is null, the header
        // is still sent with an empty value. Decoding turns "abc%3D" into "abc=", and it also
        // turns any "+" into a space.
        return if (localDataSource.areUserSFTokenPresent()) {
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader(
                        "X-Salesforce-Token",
                        URLDecoder.decode(
                            localDataSource.oauthTokenSF?.accessToken ?: "",
                            "UTF-8"
                        )
                    )
                    .build()
            )
        } else {
            // Rebuilding without changes yields a request equivalent to the original.
            chain.proceed(
                chain.request()
                    .newBuilder()
                    .build()
            )
        }
    }
}
