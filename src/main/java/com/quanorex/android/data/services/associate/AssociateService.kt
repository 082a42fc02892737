/*
 * Retrofit declaration of a suspending GET that fetches a member's associates, with the identifier
 * filling the path placeholder.
 */
package com.quanorex.android.data.services.associate

import com.quanorex.android.user_data.dto.associate.AssociatesDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface AssociateService {

    @GET("members/{member-identifier}/associates")
    suspend fun retrieveAssociates(
        @Path(value = "member-identifier") memberIdentifier: String
    ): AssociatesDTO
}
