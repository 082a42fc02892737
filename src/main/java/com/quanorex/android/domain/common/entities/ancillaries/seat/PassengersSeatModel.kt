/*
 * Holds one passenger's seat data: an earlier seat and a newly chosen one, both optional, plus
 * cabin, price, currency and a pending-payment flag.
 */
package com.quanorex.android.domain.common.entities.ancillaries.seat

import com.quanorex.android.domain.common.entities.common.Seat
import java.io.Serializable

data class PassengersSeatModel(
    val id: String,
    val completeName: String,
    val preSelectedSeat: Seat?,
    val selectedSeat: Seat?,
    val cabin: String?,
    val amount: Double,
    val currencyCode: String,
    val isPendingPayment: Boolean
) : Serializable
