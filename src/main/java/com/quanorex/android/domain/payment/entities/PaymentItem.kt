/*
 * Models a payment as a sealed set of variants, so a `when` over them can be exhaustive; every
 * variant except Unknown holds a shared Info block of amounts plus one field of its own.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.common.Currency
import java.io.Serializable

sealed class PaymentItem : Serializable {

    /**
     * Info is not a PaymentItem itself; it implements Serializable directly so variants that embed
     * it stay serializable.
     */
    data class Info(
        val total: Double,
        val totalFee: Double,
        val totalWithoutTaxes: Double,
        val taxes: Double,
        val currency: Currency?,
        val authorization: String?
    ) : Serializable

    data class Avios(
        val info: Info,
        val aviosRedeemed: Double = 0.0
    ) : PaymentItem()

    data class IberiaPay(
        val info: Info,
        val maskedCardNumber: String?
    ) : PaymentItem()

    data class Voucher(
        val info: Info,
        val voucherId: String
    ) : PaymentItem()

    data class AFOP(
        val info: Info,
        val afopType: String
    ) : PaymentItem()

    /**
     * Unknown carries no Info, so code reading amounts must handle it separately.
     */
    data object Unknown : PaymentItem()
}
