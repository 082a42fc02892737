/*
 * Gson-mapped points calculation result: a list of results, each wrapping flight data, plus a
 * total record count.
 */
package com.quanorex.core.services.prlm.pc.responses

import com.google.gson.annotations.SerializedName
import com.quanorex.core.services.prlm.pc.requests.CalculatePointsRequest

data class CalculationResultsResponse(
    @SerializedName("calculationResults")
    val calculationResults: List<CalculationResult>,
    @SerializedName("totalRecords")
    val totalRecords: Int

) {
    data class CalculationResult(
        @SerializedName("products")
        val products: Products
    ) {
        /**
         * Flight reuses the request's flight type, so request and response share one shape.
         */
        data class Products(
            @SerializedName("flight")
            val flight: CalculatePointsRequest.Product.Flight
        )
    }
}
