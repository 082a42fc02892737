/*
 * Declares one PUT that sends the newer newsletter request model to the newsletter path.
 */
package com.quanorex.core.net.services

import com.quanorex.core.net.requests.NewsletterRequestV2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface UserServiceV2WithSalesforce {

    //NEWSLETTER
    @PUT("newsletter")
    fun putNewsletterV2(@Body request: NewsletterRequestV2): Call<Void>
}
