/*
 * Sends every outgoing OkHttp request on with the stored OAuth2 access token, URL-decoded as
 * UTF-8, added as a Salesforce token header, and with any Accept-Language header removed.
 */
package com.quanorex.core.net.interceptors

import com.quanorex.core.storage.UserStorageService
import java.net.URLDecoder
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class SFWithoutLanguageInterceptor @Inject constructor(
    private val userStorageService: UserStorageService
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends, so a token header already on the request stays beside this one;
        // removeHeader runs on the rebuilt request and drops every Accept-Language value.
        return chain.proceed(builder
            .addHeader("X-Salesforce-Token", (URLDecoder.decode(userStorageService.getOauth2TokenSF?.accessToken ?: "", "UTF-8")))
            .removeHeader("Accept-Language")
            .build())
    }
}
