/*
 * Declares the sealed IberiaError subtype PaymentCloudError; FreeOnHold is a data object without
 * fields.
 */
package com.quanorex.android.domain.payment.entities.error

import com.quanorex.android.domain.core.error.IberiaError

sealed class PaymentCloudError : IberiaError() {
    data object FreeOnHold : PaymentCloudError()
}
