/*
 * Pairs a ServiceError with optional payment methods returned alongside it, as an HttpClientError.
 */
package com.quanorex.core.net.models

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse

class PaymentErrorResponseWithNewPaymentResponse(
    val error: ServiceError,
    val paymentOptions: GetPaymentMethodsResponse?
): HttpClientError()
