/*
 * Declares the member REST endpoints as a Retrofit interface. Retrofit builds the implementation,
 * fills {member-identifier} from the @Path argument and serialises each @Body object with the
 * converter configured on the Retrofit instance. Each method returns an unexecuted Call, so
 * nothing is sent until the caller runs execute or enqueue. The PUT methods return Call<Void>,
 * which leaves the HTTP status as their only result.
 */
package com.quanorex.core.services.prlm.mbm

import com.quanorex.core.services.agl.programmes.responses.AdditionalInfoResponse
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequest
import com.quanorex.core.services.prlm.mbm.requests.UpdaterRequest
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponse
import com.quanorex.user.common.net.requests.UpdateCustomerRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MemberService {

	/**
	 * PRLM MBM members (POST)
	 */
	@POST("members")
	fun enrollment(@Body request: EnrollmentRequest): Call<EnrollmentResponse>

	/**
	 * PRLM MBM members/{member-identifier} (PUT)
	 * @param memberIdentifier memberIdentifier
	 * @param request UpdateCustomerRequest
	 */
	@PUT("members/{member-identifier}")
	fun updateMemberData(@Path("member-identifier") memberIdentifier: String, @Body request: UpdateCustomerRequest): Call<Void>

/**
 * This targets the same PUT path as updateMemberData but sends an UpdaterRequest body, so the
 * server gets whichever payload shape the caller chooses for that member identifier.
 */
@PUT("members/{member-identifier}")
	fun updateMemberDataProfile(@Path("member-identifier") memberIdentifier: String, @Body request: UpdaterRequest): Call<Void>
	
	/**
	 * PRLM MBM members/{member-identifier}/additionalinfo (PUT)
	 * @param memberIdentifier memberIdentifier
	 * @param request UpdateCustomerRequest
	 */
	@PUT("members/{member-identifier}/additionalinfo")
	fun updateAdditionalInfo(@Path("member-identifier") memberIdentifier: String, @Body request: UpdateCustomerRequest): Call<Void>

	/**
	 * PRLM MBM members/{member-identifier}/additionalinfo (GET)
	 * @param memberIdentifier memberIdentifier
	 */
	@GET("members/{member-identifier}/additionalinfo")
	fun retrieveAdditionalInfo(@Path("member-identifier") memberIdentifier: String): Call<AdditionalInfoResponse>

}
