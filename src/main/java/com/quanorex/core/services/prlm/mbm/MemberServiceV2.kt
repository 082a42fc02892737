/*
 * Retrofit endpoints for member data: personal data, contact details, enrolment, profile updates
 * and account deletion. Personal data and contact details use fixed paths with no member
 * identifier, while retrieval and profile update put the identifier in the path. Write calls
 * return Call<Void>, so callers see only the status.
 */
package com.quanorex.core.services.prlm.mbm

import com.quanorex.core.net.requests.DeleteAccountRequest
import com.quanorex.core.net.requests.UpdatePersonalDataIBPRequest
import com.quanorex.core.net.responses.GetPersonalDataIBPResponse
import com.quanorex.core.net.responses.RetrieveMembersV2Response
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestV2
import com.quanorex.core.services.prlm.mbm.requests.UpdaterRequest
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseV2
import com.quanorex.user.info.logic.entities.ContactDetailsAPIModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MemberServiceV2 {

    @GET("members/personal_data")
    fun getPersonalData():Call<GetPersonalDataIBPResponse>


    /**
     * Besides the path identifier, the market goes in as a query parameter and a language tag goes
     * in the Accept-Language header.
     */
    @GET("members/{member-identifier}")
    fun retrieveMembersV2(@Path("member-identifier") memberIdentifier: String, @Query("market") market: String,
                          @Header("Accept-Language") acceptLanguage: String): Call<RetrieveMembersV2Response>

    @POST("members")
    fun enrolment(@Body request: EnrollmentRequestV2): Call<EnrollmentResponseV2>


  @PUT("members/personal_data")
  fun updatePersonalData(@Body request: UpdatePersonalDataIBPRequest): Call<Void>

    /**
     * One model serves both reading and saving contact details, so a fetched object can be sent
     * back with PUT.
     */
    @GET("members/contact_details")
    fun getContactDetails(): Call<ContactDetailsAPIModel>


  @PUT("members/contact_details")
  fun saveContactDetails(@Body request: ContactDetailsAPIModel): Call<Void>



    /**
     * Deletion is a POST with a body rather than an HTTP DELETE.
     */
    @POST("members/delete")
    fun deleteAccount(@Body request: DeleteAccountRequest): Call<Void>

    @PUT("members/{member-identifier}")
    fun updateMemberDataProfile(@Path("member-identifier") memberIdentifier: String,@Body request: UpdaterRequest): Call<Void>

}
