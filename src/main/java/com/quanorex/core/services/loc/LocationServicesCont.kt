/*
 * Declares one Retrofit GET call that fetches contact-info content as a customer contact phones
 * response.
 */
package com.quanorex.core.services.loc

import com.quanorex.user.common.net.responses.CustomerContactPhonesResponse
import retrofit2.Call
import retrofit2.http.GET

interface LocationServicesCont {
    @GET("contents/contact-info")
    fun getCustomerContactPhones(): Call<CustomerContactPhonesResponse>
}
