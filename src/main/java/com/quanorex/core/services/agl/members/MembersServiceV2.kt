/*
 * Declares version-two Retrofit endpoints for a member's schemes with recognition levels, progress
 * trackers and transactions. The scheme, tracker and single-transaction methods return Calls. The
 * transaction list is a suspend function that performs the request itself when called from a
 * coroutine.
 */
package com.quanorex.core.services.agl.members

import com.quanorex.core.services.agl.members.responses.ListSchemesWithTiersResponse
import com.quanorex.core.services.agl.members.responses.ProgressTrackersResponse
import com.quanorex.core.services.agl.members.responses.RetrieveTransactionsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MembersServiceV2 {

    @GET("{member-identifier}/programmes/{programme-identifier}/schemes/recognition-levels")
    fun getListSchemesWithTiers(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String
        ): Call<ListSchemesWithTiersResponse>

    @GET("{member-identifier}/programmes/{programme-identifier}/schemes/{scheme-identifier}/progress-trackers")
    fun getProgressTrackers(
        @Path("member-identifier") memberIdentifier: String,
        @Path("programme-identifier") programme: String,
        @Path("scheme-identifier") scheme: String
    ): Call<ProgressTrackersResponse>

    /**
     * The programme segment is fixed as IBP rather than passed in. Retrofit omits any query whose
     * value is null, so the date and sector filters are optional. Returning Response means a
     * non-2xx reply does not throw, so callers must check it themselves.
     */
    @GET("{member-identifier}/programmes/IBP/schemes/accounts/transactions")
    suspend fun retrieveTransactions(
        @Path("member-identifier") memberIdentifier: String,
        @Query("startRecord") startRecord: String,
        @Query("offset") offset: String,
        @Query("dateMadeFrom") dateMadeFrom: String?,
        @Query("dateMadeTo") dateMadeTo: String?,
        @Query("sectorType") sector: String?
    ) : Response<RetrieveTransactionsResponse>

    @GET("{member-identifier}/programmes/IBP/schemes/accounts/transactions/{identifier}")
    fun retrieveTransactionsInfo(
        @Path("member-identifier") memberIdentifier: String,
        @Path("identifier") identifier: String
    ): Call<RetrieveTransactionsResponse.Transaction>
}
