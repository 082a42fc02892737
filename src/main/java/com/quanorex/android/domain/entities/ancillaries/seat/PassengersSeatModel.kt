/*
 * Holds one passenger's seat choice, where seat and cabin may be absent, plus its price, currency
 * and pending-payment flag.
 */
package com.quanorex.android.domain.entities.ancillaries.seat

import com.quanorex.android.domain.entities.common.Seat
import java.io.Serializable

data class PassengersSeatModel(
    val id: String,
    val completeName: String,
    val seat: Seat?,
    val cabin: String?,
    val amount: Double,
    val currencyCode: String,
    val isPendingPayment: Boolean
) : Serializable
