/*
 * Single Retrofit GET for progress trackers, built from three path identifiers. The path begins at
 * the member identifier, so any fixed prefix has to come from the base URL.
 */
package com.quanorex.android.data.services.member.agl

import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface MembersServiceV2 {
    @GET("{member-identifier}/programmes/{programme-identifier}/schemes/{scheme-identifier}/progress-trackers")
    suspend fun getProgressTrackers(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programmeIdentifier: String,
        @Path("scheme-identifier") schemeIdentifier: String
    ): ProgressTrackersResponseDTO
}
