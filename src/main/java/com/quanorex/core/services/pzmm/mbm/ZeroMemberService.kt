package com.quanorex.core.services.pzmm.mbm

import com.quanorex.core.net.requests.DeleteAccountRequest
import com.quanorex.core.net.requests.SaveAssociateZeroRequest
import com.quanorex.core.net.requests.UpdatePersonalDataZeroRequest
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse
import com.quanorex.core.net.responses.RetrieveAssociateZeroResponse
import com.quanorex.core.net.responses.RetrieveAssociatesZeroResponse
import com.quanorex.core.services.prlm.mbm.responses.UpgradeResponse
import com.quanorex.core.services.pzmm.mbm.requests.UpgradeRequest
import com.quanorex.core.services.pzmm.mbm.responses.ContactDeatailZeroResponse
import com.quanorex.user.common.net.requests.ChangePinRequestV2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Zero Member Services
 */
interface ZeroMemberService {
    /**
     * Update Contact Details
     * @param request ContactDeatailZeroResponse
     * @return Void
     */
    @PUT("members/contact_details")
    fun updateContactDetails(@Body request: ContactDeatailZeroResponse): Call<Void>
    /**
     * Upgrade to IBPlus
     * @param request UpgradeRequest
     * @return UpgradeResponse
     */
    @POST("members/upgrade")
    fun upgradeToIBPlus(@Body request: UpgradeRequest): Call<UpgradeResponse>

    /**
     * Retrieve a member associate
     * @param associate_identifier Associate identifier
     * @return RetrieveAssociateZeroResponse
     */
    @GET("members/associates/{associate_identifier}")
    fun getAssociate(@Path("associate_identifier") associate_identifier: String?): Call<RetrieveAssociateZeroResponse>
    /**
     * Retrieve associates
     * @return RetrieveAssociatesZeroResponse
     */
    @GET("members/associates")
    fun retrieveAssociates(): Call<RetrieveAssociatesZeroResponse>
    /**
     * Save an associate
     * @param request SaveAssociateZeroRequest
     * @return Void
     */
    @POST("members/associates")
    fun addAssociate(@Body request: SaveAssociateZeroRequest): Call<Void>
    /**
     * Delete an associate
     * @param associate_identifier Associate identifier
     * @return Void
     */
    @DELETE("members/associates/{associate_identifier}")
    fun deleteAssociate(@Path("associate_identifier") associate_identifier: String): Call<Void>
    /**
     * Update an associate
     * @param request SaveAssociateZeroRequest
     * @return Void
     */
    @PUT("members/associates/{associate_identifier}")
    fun updateAssociate(@Path("associate_identifier") associate_identifier: String?, @Body request: SaveAssociateZeroRequest): Call<Void>
    /**
     * Delete Account
     * @param request DeleteAccountRequest
     * @return Void
     */
    @POST("members/delete")
    fun deleteAccount(@Body request: DeleteAccountRequest): Call<Void>
    /**
     * Get Contact Detail
     * @return ContactDeatailZeroResponse
     */
    @GET("members/contact_details")
    fun getContactDetails(): Call<ContactDeatailZeroResponse>
    /**
     * Get personal data
     * @return GetPersonalDataZeroResponse
     */
    @GET("members/personal_data")
    fun getPersonalData(): Call<GetPersonalDataZeroResponse>
    /**
     * Update personal data
     * @param request UpdatePersonalDataZeroRequest
     * @return Void
     */
    @PUT("members/personal_data")
    fun updatePersonalData(@Body request: UpdatePersonalDataZeroRequest): Call<Void>
    /**
     * Change password
     * @param request ChangePinRequestV2
     * @return Void
     */
    @PUT("members/password")
    fun changePassword(@Body request: ChangePinRequestV2): Call<Void>
}
