/*
 * Declares Retrofit calls on the login paths that read the security profile and social network
 * link status, and that disconnect one social network.
 */
package com.quanorex.core.net.services

import com.quanorex.user.common.net.requests.SecurityProfileDataResponse
import com.quanorex.user.common.net.requests.SocialNetworkStatusResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerSecurityService {

    /**
     * The network name fills one path segment and is URL-encoded. Void means only the status code
     * tells the caller whether it worked.
     */
    @POST("login/social-networks/{socialNetworkName}/disconnection")
    fun disconnectSocialNetworkStatus(
        @Path("socialNetworkName") socialNetworkName: String
    ): Call<Void>

    @GET("login/security-profile")
    fun retrieveSecurityProfileData(): Call<SecurityProfileDataResponse>

    @GET("login/social-networks")
    fun retrieveSocialNetworkStatus(): Call<SocialNetworkStatusResponse>
}
