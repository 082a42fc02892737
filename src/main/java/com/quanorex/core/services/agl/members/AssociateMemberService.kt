/*
 * Declares the Retrofit endpoints for one associate of a member and programme. A GET reads the
 * associate into a RetrieveAssociateResponse, and a DELETE removes it. Both use the same relative
 * path, resolved against the Retrofit base URL.
 */
package com.quanorex.core.services.agl.members

import com.quanorex.core.net.responses.RetrieveAssociateResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface AssociateMemberService {

    @GET("{member-identifier}/programmes/{programme-identifier}/associates/{associate-identifier}")
    fun getAssociate(
        @Path("member-identifier") membershipNumberPath :String,
        @Path("programme-identifier") aviosProgrammePath :String,
        @Path("associate-identifier") associateIdentifierPath :String
    ): Call<RetrieveAssociateResponse>

    /**
     * The Void result type means any reply body is discarded, so success can only be read from the
     * response status.
     */
    @DELETE("{member-identifier}/programmes/{programme-identifier}/associates/{associate-identifier}")
    fun deleteAssociate(
        @Path("member-identifier") membershipNumberPath :String,
        @Path("programme-identifier") aviosProgrammePath :String,
        @Path("associate-identifier") associateIdentifierPath :String
    ): Call<Void>

}
