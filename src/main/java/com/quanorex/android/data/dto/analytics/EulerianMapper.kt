package com.quanorex.android.data.dto.analytics

import com.quanorex.android.common.common.analytics.IBAnalyticsBaseInterface
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.domain.common.entities.analytics.EulerianGenericModel

object EulerianMapper {

    /**
     * Builds the request type that matches the model's subtype. For a Sale, idc is ref joined to
     * the current epoch millis, so ref ABC at 1700000000000 gives ABC:1700000000000. Repeated
     * sales sharing one ref therefore get distinct ids.
     */
    fun mapModelToRequest(analyticsManager: IBAnalyticsBaseInterface, deviceDetails: DeviceDetails, model: EulerianGenericModel): EulerianRequestDTO {
        // The fields shared by Search, Cart and Sale are filled the same way in each branch.
        // firstUseOfApp goes into val21 as the string "1" or "0", and userEmail goes into enov1. A
        // change to a shared field must be repeated in all three branches.
        with(model) {
            // Device values are read once and copied into whichever request is built.
            val mcp21 = deviceDetails.osVersion
            val mcp22 = deviceDetails.deviceName
            val mcp31 = deviceDetails.appVersion
            // The visitor id is fetched on every call and sent as uoi.
            val uoi = analyticsManager.getTealiumVisitorId()
            // This when is an expression with no else branch, so it must stay exhaustive. A new
            // EulerianGenericModel subtype needs its own branch here.
            return when (this) {
                is EulerianGenericModel.Search ->
                    EulerianRequestDTO.EulerianSearchRequestDTO(
                        uoi = uoi,
                        enov1 = userEmail,
                        val21 = if (firstUseOfApp) { "1" } else "0",
                        mcp21 = mcp21,
                        mcp22 = mcp22,
                        var1 = urlp,
                        mcp31 = mcp31,
                        var3 = path,
                        val3 = prdr0,
                        val4 = market,
                        val6 = language,
                        val7 = userStatus, // userStatus
                        val10 = userLevel,
                        val13 = quantityOfPassengers, // Number of passengers
                        val14 = flightHaul, // Flight haul type
                        val15 = ibPlusHolder, // IB plus
                        str1 = process,
                        str2 = step,
                        str6 = searchOD,
                        str7 = flightType,
                        str9 = routing,
                        str14 = eise
                    )
                is EulerianGenericModel.Cart ->
                    EulerianRequestDTO.EulerianCartRequestDTO(
                        uoi = uoi,
                        enov1 = userEmail,
                        val21 = if (firstUseOfApp) { "1" } else "0",
                        mcp21 = mcp21,
                        mcp22 = mcp22,
                        var1 = urlp,
                        mcp31 = mcp31,
                        var3 = path,
                        val3 = prdr0,
                        val4 = market, // Market
                        val6 = language,
                        val7 = userStatus, // userStatus
                        val10 = userLevel,
                        val13 = quantityOfPassengers, // Number of passengers
                        val14 = flightHaul, // Flight haul type
                        val15 = ibPlusHolder, // IB plus
                        str1 = process,
                        str2 = step,
                        str6 = searchOD,
                        str7 = flightType,
                        str9 = routing,
                        cst3 = userEmail,
                        scart = scart,
                        enopagedt = enopagedt
                    )
                is EulerianGenericModel.Sale ->
                    EulerianRequestDTO.EulerianSaleRequestDTO(
                        uoi = uoi,
                        enov1 = userEmail,
                        val21 = if (firstUseOfApp) { "1" } else "0",
                        mcp21 = mcp21,
                        mcp22 = mcp22,
                        var1 = urlp,
                        mcp31 = mcp31,
                        var3 = path,
                        val3 = prdr0,
                        val4 = market, // Market
                        val6 = language,
                        val7 = userStatus, // userStatus
                        val10 = userLevel,
                        val13 = quantityOfPassengers, // Number of passengers
                        val14 = flightHaul, // Flight haul type
                        val15 = ibPlusHolder, // IB plus
                        str1 = process,
                        str2 = step,
                        str6 = searchOD,
                        str7 = flightType,
                        str9 = routing,
                        idc = ref + ":" + System.currentTimeMillis(),
                        tid = amount,
                        tpr = type,
                        tcc = currency,
                        tcc2 = cashAvios,
                        tcp = orderId,
                        tit = aviosUsed, // AviosUsed
                        tsc = aviosDiscount, // AviosDiscount
                        tpm = paymentMethod, // PaymentMethod
                        tsu = operator, // Operator
                        tin = cabin, // Cabin
                        tmi = fareFamily
                    )
            }
        }
    }
}
