/*
 * Declares the Retrofit calls that send search, cart and sale events to an Eulerian collector as
 * GET requests. Each call takes the whole collector address through @Url, so when url is absolute
 * the base URL of the Retrofit instance is not prepended, and every other argument becomes a query
 * parameter under the name in its @Query. All three share the same leading parameters, edev
 * through routing, in the same order, and differ only in what they append after them. None returns
 * a value, and as suspend calls a non-2xx response reaches the caller as an HttpException.
 */
package com.quanorex.android.data.services.analytics

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Eulerian collector calls; every field goes out as a query parameter of the given url.
 */
interface AnalyticsService {

    @GET
    suspend fun postEulerianSearchAnalytics(
        @Url url: String,
        @Query("edev") edev: String,
        @Query("euidl") euidl: String,
        @Query("earnd") earnd: String,
        @Query("ereplayTime") ereplayTime: String,
        @Query("uid") uid: String?,
        @Query("eaUidLookup") eaUidLookup: String,
        @Query("eos") eos: String,
        @Query("ehw") ehw: String,
        @Query("urlp") urlp: String,
        @Query("eaAppversion") eaAppversion: String,
        @Query("path") path: String,
        @Query("profile") profile: String,
        @Query("prdr0") prdr0: String,
        @Query("market") market: String,
        @Query("language") language: String,
        @Query("userStatus") userStatus: String,
        @Query("userLevel") userLevel: String?,
        @Query("quantityOfPassengers") quantityOfPassengers: String,
        @Query("flightHaul") flightHaul: String,
        @Query("ibPlusHolder") ibPlusHolder: String,
        @Query("process") process: String,
        @Query("step") step: String,
        @Query("searchOD") searchOD: String,
        @Query("flightType") flightType: String,
        @Query("routing") routing: String,
        @Query("eise") eise: String
    )

    /**
     * Cart event: the shared parameters plus userId, scart and enopagedt. Besides uid and
     * userLevel, userId is the only nullable one, so it alone of the additions may be omitted.
     */
    @GET
    suspend fun postEulerianCartAnalytics(
        @Url url: String,
        @Query("edev") edev: String,
        @Query("euidl") euidl: String,
        @Query("earnd") earnd: String,
        @Query("ereplayTime") ereplayTime: String,
        @Query("uid") uid: String?,
        @Query("eaUidLookup") eaUidLookup: String,
        @Query("eos") eos: String,
        @Query("ehw") ehw: String,
        @Query("urlp") urlp: String,
        @Query("eaAppversion") eaAppversion: String,
        @Query("path") path: String,
        @Query("profile") profile: String,
        @Query("prdr0") prdr0: String,
        @Query("market") market: String,
        @Query("language") language: String,
        @Query("userStatus") userStatus: String,
        @Query("userLevel") userLevel: String?,
        @Query("quantityOfPassengers") quantityOfPassengers: String,
        @Query("flightHaul") flightHaul: String,
        @Query("ibPlusHolder") ibPlusHolder: String,
        @Query("process") process: String,
        @Query("step") step: String,
        @Query("searchOD") searchOD: String,
        @Query("flightType") flightType: String,
        @Query("routing") routing: String,
        @Query("userId") userId: String?,
        @Query("scart") scart: String,
        @Query("enopagedt") enopagedt: String
    )

    /**
     * Sale event: the shared parameters plus the order reference, amount, currency, Avios and
     * payment fields, then operator, cabin and fare family. aviosDiscount and userId, like uid and
     * userLevel, drop out of the query when null; every other argument is always sent, and an
     * empty string still goes out as the key with no value.
     */
    @GET
    suspend fun postEulerianSaleAnalytics(
        @Url url: String,
        @Query("edev") edev: String,
        @Query("euidl") euidl: String,
        @Query("earnd") earnd: String,
        @Query("ereplayTime") ereplayTime: String,
        @Query("uid") uid: String?,
        @Query("eaUidLookup") eaUidLookup: String,
        @Query("eos") eos: String,
        @Query("ehw") ehw: String,
        @Query("urlp") urlp: String,
        @Query("eaAppversion") eaAppversion: String,
        @Query("path") path: String,
        @Query("profile") profile: String,
        @Query("prdr0") prdr0: String,
        @Query("market") market: String,
        @Query("language") language: String,
        @Query("userStatus") userStatus: String,
        @Query("userLevel") userLevel: String?,
        @Query("quantityOfPassengers") quantityOfPassengers: String,
        @Query("flightHaul") flightHaul: String,
        @Query("ibPlusHolder") ibPlusHolder: String,
        @Query("process") process: String,
        @Query("step") step: String,
        @Query("searchOD") searchOD: String,
        @Query("flightType") flightType: String,
        @Query("routing") routing: String,
        @Query("ref") ref: String,
        @Query("amount") amount: String,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("cashAvios") cashAvios: String,
        @Query("orderId") orderId: String,
        @Query("aviosUsed") aviosUsed: String,
        @Query("aviosDiscount") aviosDiscount: String?,
        @Query("paymentMethod") paymentMethod: String,
        @Query("userId") userId: String?,
        @Query("operator") operator: String,
        @Query("cabin") cabin: String,
        @Query("fareFamily") fareFamily: String
    )
}
