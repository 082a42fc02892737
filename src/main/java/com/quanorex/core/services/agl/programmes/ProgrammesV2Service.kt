/*
 * Retrofit endpoints for a member's security profile. The two PATCH calls target one member within
 * a programme, while the two POST calls name only the programme in the path. Each returns
 * Call<Void>, so a success carries no body to parse and only the response status tells the
 * outcome.
 */
package com.quanorex.core.services.agl.programmes

import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest
import com.quanorex.user.common.net.requests.ChangePinRequest
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequest
import com.quanorex.user.forgotten_username.net.requests.RecoverUserNameRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface ProgrammesV2Service {

    /**
     * The path ends in reset-password under security-profile, whereas changePassword below patches
     * the security-profile resource itself with a ChangePinRequest body.
     */
    @PATCH("{programme-identifier}/members/{member-identifier}/security-profile/reset-password")
    fun resetPassword(
        @Path("programme-identifier") programme:String,
        @Path("member-identifier") identifier:String,
        @Body data: ResetPasswordRequest,
    ): Call<Void>

    @PATCH("{programme-identifier}/members/{member-identifier}/security-profile")
    fun changePassword(
        @Path("programme-identifier") programme:String,
        @Path("member-identifier") identifier:String,
        @Body data: ChangePinRequest,
    ): Call<Void>

    @POST("{programme-identifier}/security-profile/password-resets")
    fun requestPasswordChange(
        @Path("programme-identifier") programme:String,
        @Body data: RequestPasswordChangeRequest
    ): Call<Void>

    @POST("{programme-identifier}/security-profile/profile-reminder")
    fun recoverUserName(
        @Path("programme-identifier") programme:String,
        @Body data: RecoverUserNameRequest
    ): Call<Void>
}
