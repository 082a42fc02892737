/*
 * Retrofit endpoints that add, list and update a member's associates, all under the
 * members/{member-identifier}/associates path. Add and update send the same SaveAssociateRequest
 * body and return Call<Void>, so only the HTTP status shows their outcome.
 */
package com.quanorex.core.services.prlm.asm

import com.quanorex.core.net.requests.SaveAssociateRequest
import com.quanorex.core.net.responses.RetrieveAssociatesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AssociateService {

  @POST("members/{member-identifier}/associates")
  fun addAssociate(@Path("member-identifier") memberIdentifier: String, @Body request: SaveAssociateRequest): Call<Void>

  @GET("members/{member-identifier}/associates")
  fun retrieveAssociates(@Path("member-identifier") memberIdentifier: String): Call<RetrieveAssociatesResponse>

  /**
   * Update needs both the member and the associate identifier, while add posts to the collection
   * without one.
   */
  @PUT("members/{member-identifier}/associates/{associate-identifier}")
  fun updateAssociate(@Path("member-identifier") memberIdentifier: String,
                      @Path("associate-identifier") associateIdentifier: String,
                      @Body request: SaveAssociateRequest): Call<Void>
}
