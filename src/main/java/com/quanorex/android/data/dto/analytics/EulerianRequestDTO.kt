/*
 * Models the analytics request payloads as one sealed hierarchy: the base class holds the fields
 * every request shares, and each nested data class re-declares those fields as overrides, forwards
 * them to the base constructor and adds its own step-specific fields. The base fills url, edev,
 * earnd and ereplayTime from its own defaults, because none of the three subclasses passes them.
 * Those defaults are evaluated each time an instance is constructed, so each object gets its own
 * random number and creation timestamp.
 */
package com.quanorex.android.data.dto.analytics

import com.quanorex.android.common.common.utils.NumberUtils

/**
 * The open properties are overridden by the subclasses, so reads go to the subclass values, which
 * equal the ones handed up here. earnd and ereplayTime are not in any subclass's primary
 * constructor. As a result, data-class equals, hashCode and toString ignore them, and copy()
 * re-runs this constructor, so a copied request gets a fresh random number and the current time
 * rather than the original's values.
 */
sealed class EulerianRequestDTO(
    val url: String = "https://android.production.example",
    val edev: String = "AppNativeAndroidphone",
    open val euidl: String,
    // Random 7-digit number sent with every request
    val earnd: Int = NumberUtils.nDigitRandomNo(7),
    val ereplayTime: Long = System.currentTimeMillis(),
    open val uid: String?,
    open val eaUidLookup: String,
    open val eos: String,
    open val ehw: String,
    open val urlp: String,
    open val eaAppversion: String,
    open val path: String,
    open val profile: String,
    open val prdr0: String,
    open val market: String,
    open val language: String,
    open val userStatus: String,
    open val userLevel: String?,
    open val quantityOfPassengers: Int,
    open val flightHaul: String,
    open val ibPlusHolder: String,
    open val process: String,
    open val step: String,
    open val searchOD: String,
    open val flightType: String,
    open val routing: String
) {

    /**
     * Search payload: the shared fields plus eise. profile defaults to "shopper" and is forwarded
     * to the base, so an instance built without a profile reports "shopper" from both the override
     * and the base field. userLevel and uid stay nullable as in the base.
     */
    data class EulerianSearchRequestDTO(
        override val euidl: String,
        override val uid: String?,
        override val eaUidLookup: String,
        override val eos: String,
        override val ehw: String,
        override val urlp: String,
        override val eaAppversion: String,
        override val path: String,
        override val profile: String = "shopper",
        override val prdr0: String,
        override val market: String,
        override val language: String,
        override val userStatus: String,
        override val userLevel: String?,
        override val quantityOfPassengers: Int,
        override val flightHaul: String,
        override val ibPlusHolder: String,
        override val process: String,
        override val step: String,
        override val searchOD: String,
        override val flightType: String,
        override val routing: String,
        val eise: String
    ) : EulerianRequestDTO(
        euidl = euidl,
        uid = uid,
        eaUidLookup = eaUidLookup,
        eos = eos,
        ehw = ehw,
        urlp = urlp,
        eaAppversion = eaAppversion,
        path = path,
        profile = profile,
        prdr0 = prdr0,
        market = market,
        language = language,
        userStatus = userStatus,
        userLevel = userLevel,
        quantityOfPassengers = quantityOfPassengers,
        flightHaul = flightHaul,
        ibPlusHolder = ibPlusHolder,
        process = process,
        step = step,
        searchOD = searchOD,
        flightType = flightType,
        routing = routing
    )

    /**
     * Cart payload: the shared fields plus eemail, scart and enopagedt, of which only eemail may
     * be null. It uses the same "shopper" default for profile as the search request. An explicitly
     * passed profile replaces that default in both the override and the base.
     */
    data class EulerianCartRequestDTO(
        override val euidl: String,
        override val uid: String?,
        override val eaUidLookup: String,
        override val eos: String,
        override val ehw: String,
        override val urlp: String,
        override val eaAppversion: String,
        override val path: String,
        override val profile: String = "shopper",
        override val prdr0: String,
        override val market: String,
        override val language: String,
        override val userStatus: String,
        override val userLevel: String?,
        override val quantityOfPassengers: Int,
        override val flightHaul: String,
        override val ibPlusHolder: String,
        override val process: String,
        override val step: String,
        override val searchOD: String,
        override val flightType: String,
        override val routing: String,
        val eemail: String?,
        val scart: String,
        val enopagedt: String
    ) : EulerianRequestDTO(
        euidl = euidl,
        uid = uid,
        eaUidLookup = eaUidLookup,
        eos = eos,
        ehw = ehw,
        urlp = urlp,
        eaAppversion = eaAppversion,
        path = path,
        profile = profile,
        prdr0 = prdr0,
        market = market,
        language = language,
        userStatus = userStatus,
        userLevel = userLevel,
        quantityOfPassengers = quantityOfPassengers,
        flightHaul = flightHaul,
        ibPlusHolder = ibPlusHolder,
        process = process,
        step = step,
        searchOD = searchOD,
        flightType = flightType,
        routing = routing
    )

    /**
     * Sale payload: the shared fields plus order and payment details. amount is the only Double,
     * and aviosDiscount is the only nullable field among the additions. profile defaults to
     * "buyer" here instead of "shopper". For example, a sale built without a profile argument
     * forwards "buyer" to the base, while a cart or search built the same way forwards "shopper".
     */
    data class EulerianSaleRequestDTO(
        override val euidl: String,
        override val uid: String?,
        override val eaUidLookup: String,
        override val eos: String,
        override val ehw: String,
        override val urlp: String,
        override val eaAppversion: String,
        override val path: String,
        override val profile: String = "buyer",
        override val prdr0: String,
        override val market: String,
        override val language: String,
        override val userStatus: String,
        override val userLevel: String?,
        override val quantityOfPassengers: Int,
        override val flightHaul: String,
        override val ibPlusHolder: String,
        override val process: String,
        override val step: String,
        override val searchOD: String,
        override val flightType: String,
        override val routing: String,
        val ref: String,
        val amount: Double,
        val type: String,
        val currency: String,
        val cashAvios: String,
        val orderId: String,
        val aviosUsed: String,
        val aviosDiscount: String?,
        val paymentMethod: String,
        val operator: String,
        val cabin: String,
        val fareFamily: String
    ) : EulerianRequestDTO(
        euidl = euidl,
        uid = uid,
        eaUidLookup = eaUidLookup,
        eos = eos,
        ehw = ehw,
        urlp = urlp,
        eaAppversion = eaAppversion,
        path = path,
        profile = profile,
        prdr0 = prdr0,
        market = market,
        language = language,
        userStatus = userStatus,
        userLevel = userLevel,
        quantityOfPassengers = quantityOfPassengers,
        flightHaul = flightHaul,
        ibPlusHolder = ibPlusHolder,
        process = process,
        step = step,
        searchOD = searchOD,
        flightType = flightType,
        routing = routing
    )
}
