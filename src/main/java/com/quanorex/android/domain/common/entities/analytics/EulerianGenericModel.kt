/*
 * Defines immutable analytics payloads for three booking moments (search, cart and sale), all
 * sharing one set of session and trip fields declared in a sealed base. Each variant overrides
 * every shared field, passes it up to the base constructor, and adds its own extra values. Because
 * the base is sealed, a `when` over a payload can cover Search, Cart and Sale exhaustively without
 * an else branch.
 */
package com.quanorex.android.domain.common.entities.analytics

/**
 * Holds only the shared field contract and has no behaviour of its own. Every subclass must
 * forward all seventeen values in the same order as this constructor.
 */
sealed class EulerianGenericModel(
    open val userEmail: String?,
    open val firstUseOfApp: Boolean,
    open val path: String,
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
    open val routing: String,
    open val urlp: String
) {

    /**
     * Only firstUseOfApp, prdr0, quantityOfPassengers, flightHaul, searchOD, flightType and
     * routing must be supplied. Other strings default to empty, and userEmail and userLevel
     * default to null. If the caller omits eise, it gets SEARCH_TYPE.
     */
    data class Search(
        override val userEmail: String? = null,
        override val firstUseOfApp: Boolean,
        override val path: String = "",
        override val prdr0: String,
        override val market: String = "",
        override val language: String = "",
        override val userStatus: String = "",
        override val userLevel: String? = null,
        override val quantityOfPassengers: Int,
        override val flightHaul: String,
        override val ibPlusHolder: String = "",
        override val process: String = "",
        override val step: String = "",
        override val searchOD: String,
        override val flightType: String,
        override val routing: String,
        override val urlp: String = "",
        val eise: String = SEARCH_TYPE
    ): EulerianGenericModel(
        userEmail, firstUseOfApp, path, prdr0, market, language, userStatus, userLevel, quantityOfPassengers,
        flightHaul, ibPlusHolder, process, step, searchOD, flightType, routing, urlp
    )

    /**
     * Requires the same arguments as Search. If omitted, scart and enopagedt each default to "1",
     * so Cart(firstUseOfApp = true, prdr0 = "x", quantityOfPassengers = 2, flightHaul = "h",
     * searchOD = "o", flightType = "t", routing = "r") yields scart "1" and enopagedt "1".
     */
    data class Cart(
        override val userEmail: String? = null,
        override val firstUseOfApp: Boolean,
        override val path: String = "",
        override val prdr0: String,
        override val market: String = "",
        override val language: String = "",
        override val userStatus: String = "",
        override val userLevel: String? = null,
        override val quantityOfPassengers: Int,
        override val flightHaul: String,
        override val ibPlusHolder: String = "",
        override val process: String = "",
        override val step: String = "",
        override val searchOD: String,
        override val flightType: String,
        override val routing: String,
        override val urlp: String = "",
        val scart: String = CART_PAGE,
        val enopagedt: String = DUPLICATE_EVENT_FROM_SEARCH
    ): EulerianGenericModel(
        userEmail, firstUseOfApp, path, prdr0, market, language, userStatus, userLevel, quantityOfPassengers,
        flightHaul, ibPlusHolder, process, step, searchOD, flightType, routing, urlp
    )

    /**
     * Unlike Search and Cart, userEmail has no default and must be passed, even if only as null,
     * while flightHaul defaults to empty. Payment fields such as ref, amount, currency, orderId
     * and paymentMethod are mandatory, and aviosDiscount may be null. As a data class, equality
     * and copy cover all of these.
     */
    data class Sale(
        override val userEmail: String?,
        override val firstUseOfApp: Boolean,
        override val path: String = "",
        override val prdr0: String,
        override val market: String = "",
        override val language: String = "",
        override val userStatus: String = "",
        override val userLevel: String? = null,
        override val quantityOfPassengers: Int,
        override val flightHaul: String = "",
        override val ibPlusHolder: String = "",
        override val process: String = "",
        override val step: String = "",
        override val searchOD: String,
        override val flightType: String,
        override val routing: String,
        override val urlp: String = "",
        val ref : String,
        val amount : Double,
        val type : String = "",
        val currency : String,
        val cashAvios : String,
        val orderId : String,
        val aviosUsed : String,
        val aviosDiscount : String? = null,
        val paymentMethod : String,
        val operator : String = "",
        val cabin : String = "",
        val fareFamily : String = "",
    ): EulerianGenericModel(
        userEmail, firstUseOfApp, path, prdr0, market, language, userStatus, userLevel, quantityOfPassengers,
        flightHaul, ibPlusHolder, process, step, searchOD, flightType, routing, urlp
    )

    /**
     * These constants are private, yet the nested subclasses can reach them for their defaults
     * because they sit inside the same outer class.
     */
    companion object {
        private const val CART_PAGE = "1"
        private const val DUPLICATE_EVENT_FROM_SEARCH = "1"
        private const val SEARCH_TYPE = "booking_app"
    }
}
