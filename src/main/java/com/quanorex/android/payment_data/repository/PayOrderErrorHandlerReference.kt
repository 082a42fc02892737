/*
 * Returns a bound reference to this error handler's handle method.
 */
package com.quanorex.android.payment_data.repository

private fun PaymentRepositoryErrorHandler.payOrderErrorHandler() =
        this::handle
