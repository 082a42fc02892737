/*
 * Declares Retrofit PATCH calls on a member's security profile, one to change the password and one
 * to reset it. Both return the raw Response, so a non-2xx status reaches the caller instead of
 * being thrown.
 */
package com.quanorex.android.user_data.services.user

import com.quanorex.android.domain.user.credentials.entities.ChangePasswordRequest
import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UserCredentialsService {

    /**
     * Every argument is nullable in Kotlin, but Retrofit rejects a null path value or a null body
     * with IllegalArgumentException before any request is sent.
     */
    @PATCH("{programme-identifier}/members/{member-identifier}/security-profile")
    suspend fun changePassword(
        @Path("programme-identifier") programmeIdentifier: String?,
        @Path("member-identifier") memberIdentifier: String?,
        @Body request: ChangePasswordRequest?
    ): Response<Unit?>

    @PATCH("{programme-identifier}/members/{member-identifier}/security-profile/reset-password")
    suspend fun resetPassword(
        @Path("programme-identifier") programmeIdentifier: String?,
        @Path("member-identifier") memberIdentifier: String?,
        @Body request: ResetPasswordRequest?
    ): Response<Unit?>
}
