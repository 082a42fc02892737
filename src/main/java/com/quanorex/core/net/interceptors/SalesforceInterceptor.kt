/*
 * Adds an X-Salesforce-Token header with the stored access token, URL-decoded, when user storage
 * reports such tokens present. Otherwise it forwards an unchanged copy of the request.
 */
package com.quanorex.core.net.interceptors

import com.quanorex.android.domain.common.entities.auth.OauthToken
import com.quanorex.core.storage.UserStorageService
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class SalesforceInterceptor @Inject constructor(
        private val userStorageService: UserStorageService): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (userStorageService.areUserSFTokenPresent()) {
            val requestBuilder = chain.request().newBuilder()
            val oauthToken: OauthToken? = userStorageService.getOauth2TokenSF

            val token = oauthToken?.accessToken ?: ""

            // Decoding turns percent escapes and '+' into characters, so "a%2Fb+c" is sent as "a/b
            // c". A missing token object still adds the header, with an empty value.
            val decoded = URLDecoder.decode(token, "UTF-8")

            val request = requestBuilder.addHeader("X-Salesforce-Token", decoded).build()
            return chain.proceed(request)
        } else {
            val builder = chain.request().newBuilder()
            val request = builder.build()
            return chain.proceed(request)
        }
    }
}
