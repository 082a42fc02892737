/*
 * Maps an EulerianGenericModel to the request DTO that matches its variant: Search, Cart or Sale.
 * Device details and the visitor id are read once per call, before the branch is chosen. Every
 * branch fills the same base fields, such as the user, device, market, passenger, flight and
 * routing fields. Search then adds eise. Cart repeats the email as eemail and adds the cart
 * fields. Sale adds amount, currency, payment, fare and avios fields, plus a reference made unique
 * with a timestamp.
 */
package com.quanorex.android.data.dto.analytics

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel

/**
 * Singleton with no state of its own, so its output depends only on the arguments, the visitor id
 * and the clock.
 */
object EulerianMapper {

    /**
     * Returns exactly one request per call. In every branch, userEmail goes into uid (and also
     * into eemail for Cart). firstUseOfApp is encoded as eaUidLookup "1" when true and "0"
     * otherwise.
     */
    fun mapModelToRequest(analyticsManager: IBAnalyticsBaseInterface, deviceDetails: DeviceDetails, model: EulerianGenericModel): EulerianRequestDTO {
        // with(model) lets each branch read model properties without qualification, and makes
        // `this` in the when below refer to the model.
        with(model) {
            // osVersion, deviceName and appVersion are taken from DeviceDetails and sent as eos,
            // ehw and eaAppversion by whichever branch runs.
            val osVersion = deviceDetails.osVersion
            val deviceName = deviceDetails.deviceName
            val appVersion = deviceDetails.appVersion
            // The visitor id comes from the analytics manager, not from the model, and is sent as
            // euidl in every request type.
            val uoi = analyticsManager.getTealiumVisitorId()
            // The when is an expression with no else branch, so it compiles only because these
            // three is-checks cover every subtype of the sealed model. Adding a new subtype means
            // adding a branch here. In the Sale branch, ref gets a colon and
            // System.currentTimeMillis() appended; for example, ref "X" mapped at 1234 ms becomes
            // "X:1234". As a result, mapping the same sale twice produces different ref values.
            return when (this) {
                is EulerianGenericModel.Search ->
                    EulerianRequestDTO.EulerianSearchRequestDTO(
                        euidl = uoi,
                        uid = userEmail,
                        eaUidLookup = if (firstUseOfApp) { "1" } else "0",
                        eos = osVersion,
                        ehw = deviceName,
                        urlp = urlp,
                        eaAppversion = appVersion,
                        path = path,
                        prdr0 = prdr0,
                        market = market,
                        language = language,
                        userStatus = userStatus, // userStatus
                        userLevel = userLevel,
                        quantityOfPassengers = quantityOfPassengers, // Number of passengers
                        flightHaul = flightHaul, // Flight haul type
                        ibPlusHolder = ibPlusHolder, // IB plus
                        process = process,
                        step = step,
                        searchOD = searchOD,
                        flightType = flightType,
                        routing = routing,
                        eise = eise
                    )
                is EulerianGenericModel.Cart ->
                    EulerianRequestDTO.EulerianCartRequestDTO(
                        euidl = uoi,
                        uid = userEmail,
                        eaUidLookup = if (firstUseOfApp) { "1" } else "0",
                        eos = osVersion,
                        ehw = deviceName,
                        urlp = urlp,
                        eaAppversion = appVersion,
                        path = path,
                        prdr0 = prdr0,
                        market = market, // Market
                        language = language,
                        userStatus = userStatus, // userStatus
                        userLevel = userLevel,
                        quantityOfPassengers = quantityOfPassengers, // Number of passengers
                        flightHaul = flightHaul, // Flight haul type
                        ibPlusHolder = ibPlusHolder, // IB plus
                        process = process,
                        step = step,
                        searchOD = searchOD,
                        flightType = flightType,
                        routing = routing,
                        eemail = userEmail,
                        scart = scart,
                        enopagedt = enopagedt
                    )
                is EulerianGenericModel.Sale ->
                    EulerianRequestDTO.EulerianSaleRequestDTO(
                        euidl = uoi,
                        uid = userEmail,
                        eaUidLookup = if (firstUseOfApp) { "1" } else "0",
                        eos = osVersion,
                        ehw = deviceName,
                        urlp = urlp,
                        eaAppversion = appVersion,
                        path = path,
                        prdr0 = prdr0,
                        market = market, // Market
                        language = language,
                        userStatus = userStatus, // userStatus
                        userLevel = userLevel,
                        quantityOfPassengers = quantityOfPassengers, // Number of passengers
                        flightHaul = flightHaul, // Flight haul type
                        ibPlusHolder = ibPlusHolder, // IB plus
                        process = process,
                        step = step,
                        searchOD = searchOD,
                        flightType = flightType,
                        routing = routing,
                        ref = ref + ":" + System.currentTimeMillis(),
                        amount = amount,
                        type = type,
                        currency = currency,
                        cashAvios = cashAvios,
                        orderId = orderId,
                        aviosUsed = aviosUsed, // AviosUsed
                        aviosDiscount = aviosDiscount, // AviosDiscount
                        paymentMethod = paymentMethod, // PaymentMethod
                        operator = operator, // Operator
                        cabin = cabin, // Cabin
                        fareFamily = fareFamily
                    )
            }
        }
    }
}
