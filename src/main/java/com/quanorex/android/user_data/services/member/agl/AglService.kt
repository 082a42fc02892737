/*
 * Reads a member's progress trackers for one scheme of one programme, with all three identifiers
 * URL-encoded into the path, which begins directly with the member identifier.
 */
package com.quanorex.android.user_data.services.member.agl

import com.quanorex.android.user_data.dto.member.ProgressTrackersResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface AglService {
    @GET("{member-identifier}/programmes/{programme-identifier}/schemes/{scheme-identifier}/progress-trackers")
    suspend fun getProgressTrackers(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programmeIdentifier: String,
        @Path("scheme-identifier") schemeIdentifier: String
    ): ProgressTrackersResponseDTO
}
