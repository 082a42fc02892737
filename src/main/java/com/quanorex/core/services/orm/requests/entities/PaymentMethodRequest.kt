/*
 * Payment method tagged by a type string; subclasses pass their own, and Voucher is a shared,
 * reassignable instance.
 */
package com.quanorex.core.services.orm.requests.entities

public open class PaymentMethodRequest(public val type: String) {

    public companion object {
        public var Voucher: PaymentMethodRequest = PaymentMethodRequest("VOUCHER")
    }
}
