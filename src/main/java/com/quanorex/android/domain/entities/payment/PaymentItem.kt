/*
 * Models a payment as a closed set of variants, so a when over it can be exhaustive; every variant
 * except Unknown carries a shared Info block of amounts, currency and optional authorization.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.common.Currency
import java.io.Serializable

sealed class PaymentItem : Serializable {

    data class AFOP(val info: Info) : PaymentItem()

    data class Avios(
        val info: Info,
        val aviosRedeemed: Double = 0.0
    ) : PaymentItem()

    data class IberiaPay(
        val info: Info,
        val maskedCardNumber: String?
    ) : PaymentItem()

    /**
     * Info implements Serializable itself, because the Serializable variants hold it and Java
     * serialization needs every field type to be serializable.
     */
    data class Info(
        val total: Double,
        val totalFee: Double,
        val totalWithoutTaxes: Double,
        val taxes: Double,
        val currency: Currency,
        val authorization: String?
    ) : Serializable

    object Unknown : PaymentItem()

    data class Voucher(
        val info: Info,
        val voucherId: String
    ) : PaymentItem()

}
