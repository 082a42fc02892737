/*
 * One passenger's price, taxes and aviosRedeemed. Every parameter has a default, so it can be
 * built with no arguments.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.DetailedTaxDTO
import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class PassengerPrice(
    val passengerId: String = "",
    val price: PriceDTO? = null,
    val taxes: List<DetailedTaxDTO>? = null,
    val aviosRedeemed: Int? = null
)
