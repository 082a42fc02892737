/*
 * Sends one analytics event for a request DTO by choosing the service call that matches its
 * subtype and copying the DTO's fields into that call as named arguments. Search, cart and sale
 * requests share the same 26 leading fields, url through routing. After those, search adds eise,
 * cart adds userId, scart and enopagedt, and sale adds thirteen order and payment fields. Some
 * fields, such as earnd, ereplayTime and quantityOfPassengers, are passed through toString()
 * before they reach the service. Any value the service returns is dropped. Nothing here catches
 * errors, so a failing call reaches the caller of postEulerianAnalytics unchanged.
 */
package com.quanorex.android.data.datasource.analytics

import com.quanorex.android.data.dto.analytics.EulerianRequestDTO
import com.quanorex.android.data.services.analytics.AnalyticsService
import javax.inject.Inject

/**
 * The class holds only the injected service and keeps no state of its own. The shared fields are
 * written out again in each branch, so a field added to the common part of the DTO must be mapped
 * in all three calls. If one branch misses it, that event type simply does not send it. The cart
 * and sale branches pass uid twice, once as uid and once as userId, so those two parameters always
 * carry the same value.
 */
class AnalyticsDataSource @Inject constructor(private val service: AnalyticsService) {
    // Named arguments: the first parameter of each service call keeps its default value
    suspend fun postEulerianAnalytics(eulerianRequestDTO: EulerianRequestDTO) {
        // The when is used as a statement, so a DTO that matches none of the three is checks makes
        // no call at all. Inside each branch the smart cast lets the subtype's own fields be read
        // directly. For example, quantityOfPassengers 3 is sent as "3". In the sale branch, ref
        // "R1" read when System.currentTimeMillis() is 5000 is sent as "R1:5000", so two sales
        // with the same ref sent in different milliseconds carry different ref strings.
        when(eulerianRequestDTO) {
            is EulerianRequestDTO.EulerianSearchRequestDTO -> service.postEulerianSearchAnalytics(
                url = eulerianRequestDTO.url,
                edev = eulerianRequestDTO.edev,
                euidl = eulerianRequestDTO.euidl,
                earnd = eulerianRequestDTO.earnd.toString(),
                ereplayTime = eulerianRequestDTO.ereplayTime.toString(),
                uid = eulerianRequestDTO.uid,
                eaUidLookup = eulerianRequestDTO.eaUidLookup,
                eos = eulerianRequestDTO.eos,
                ehw = eulerianRequestDTO.ehw,
                urlp = eulerianRequestDTO.urlp,
                eaAppversion = eulerianRequestDTO.eaAppversion,
                path = eulerianRequestDTO.path,
                profile = eulerianRequestDTO.profile,
                prdr0 = eulerianRequestDTO.prdr0,
                market = eulerianRequestDTO.market,
                language = eulerianRequestDTO.language,
                userStatus = eulerianRequestDTO.userStatus,
                userLevel = eulerianRequestDTO.userLevel,
                quantityOfPassengers = eulerianRequestDTO.quantityOfPassengers.toString(),
                flightHaul = eulerianRequestDTO.flightHaul,
                ibPlusHolder = eulerianRequestDTO.ibPlusHolder,
                process = eulerianRequestDTO.process,
                step = eulerianRequestDTO.step,
                searchOD = eulerianRequestDTO.searchOD,
                flightType = eulerianRequestDTO.flightType,
                routing = eulerianRequestDTO.routing,
                eise = eulerianRequestDTO.eise)
            is EulerianRequestDTO.EulerianCartRequestDTO -> service.postEulerianCartAnalytics(
                url = eulerianRequestDTO.url,
                edev = eulerianRequestDTO.edev,
                euidl = eulerianRequestDTO.euidl,
                earnd = eulerianRequestDTO.earnd.toString(),
                ereplayTime = eulerianRequestDTO.ereplayTime.toString(),
                uid = eulerianRequestDTO.uid,
                eaUidLookup = eulerianRequestDTO.eaUidLookup,
                eos = eulerianRequestDTO.eos,
                ehw = eulerianRequestDTO.ehw,
                urlp = eulerianRequestDTO.urlp,
                eaAppversion = eulerianRequestDTO.eaAppversion,
                path = eulerianRequestDTO.path,
                profile = eulerianRequestDTO.profile,
                prdr0 = eulerianRequestDTO.prdr0,
                market = eulerianRequestDTO.market,
                language = eulerianRequestDTO.language,
                userStatus = eulerianRequestDTO.userStatus,
                userLevel = eulerianRequestDTO.userLevel,
                quantityOfPassengers = eulerianRequestDTO.quantityOfPassengers.toString(),
                flightHaul = eulerianRequestDTO.flightHaul,
                ibPlusHolder = eulerianRequestDTO.ibPlusHolder,
                process = eulerianRequestDTO.process,
                step = eulerianRequestDTO.step,
                searchOD = eulerianRequestDTO.searchOD,
                flightType = eulerianRequestDTO.flightType,
                routing = eulerianRequestDTO.routing,
                userId = eulerianRequestDTO.uid,
                scart = eulerianRequestDTO.scart,
                enopagedt = eulerianRequestDTO.enopagedt
            )
            is EulerianRequestDTO.EulerianSaleRequestDTO -> service.postEulerianSaleAnalytics(
                url = eulerianRequestDTO.url,
                edev = eulerianRequestDTO.edev,
                euidl = eulerianRequestDTO.euidl,
                earnd = eulerianRequestDTO.earnd.toString(),
                ereplayTime = eulerianRequestDTO.ereplayTime.toString(),
                uid = eulerianRequestDTO.uid,
                eaUidLookup = eulerianRequestDTO.eaUidLookup,
                eos = eulerianRequestDTO.eos,
                ehw = eulerianRequestDTO.ehw,
                urlp = eulerianRequestDTO.urlp,
                eaAppversion = eulerianRequestDTO.eaAppversion,
                path = eulerianRequestDTO.path,
                profile = eulerianRequestDTO.profile,
                prdr0 = eulerianRequestDTO.prdr0,
                market = eulerianRequestDTO.market,
                language = eulerianRequestDTO.language,
                userStatus = eulerianRequestDTO.userStatus,
                userLevel = eulerianRequestDTO.userLevel,
                quantityOfPassengers = eulerianRequestDTO.quantityOfPassengers.toString(),
                flightHaul = eulerianRequestDTO.flightHaul,
                ibPlusHolder = eulerianRequestDTO.ibPlusHolder,
                process = eulerianRequestDTO.process,
                step = eulerianRequestDTO.step,
                searchOD = eulerianRequestDTO.searchOD,
                flightType = eulerianRequestDTO.flightType,
                routing = eulerianRequestDTO.routing,
                ref = "${eulerianRequestDTO.ref}:${System.currentTimeMillis()}",
                amount = eulerianRequestDTO.amount.toString(),
                type = eulerianRequestDTO.type,
                currency = eulerianRequestDTO.currency,
                cashAvios = eulerianRequestDTO.cashAvios,
                orderId = eulerianRequestDTO.orderId,
                aviosUsed = eulerianRequestDTO.aviosUsed,
                aviosDiscount = eulerianRequestDTO.aviosDiscount,
                paymentMethod = eulerianRequestDTO.paymentMethod,
                userId = eulerianRequestDTO.uid,
                operator = eulerianRequestDTO.operator,
                cabin = eulerianRequestDTO.cabin,
                fareFamily = eulerianRequestDTO.fareFamily)
            }
    }
}
