/*
 * Retrofit interface that fetches one member's accounts as a MemberAccountsResponse.
 */
package com.quanorex.core.services.prlm.acm

import com.quanorex.core.services.prlm.acm.responses.MemberAccountsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountService {

    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @GET("members/{member-identifier}/accounts")
    fun retrieveMemberAccounts(@Path("member-identifier") memberIdentifier: String):
            Call<MemberAccountsResponse>
}
