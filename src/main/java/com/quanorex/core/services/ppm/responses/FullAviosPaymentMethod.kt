/*
 * Payment method subtype adding an optional Avios requirement and remaining amount, both null by
 * default.
 */
package com.quanorex.core.services.ppm.responses

import com.quanorex.android.domain.common.entities.payment.PaymentMethodId

class FullAviosPaymentMethod(val aviosRequired: Int? = null,
                             val remainingAmount: Int? = null,
                             type: PaymentMethodId) : PaymentMethod(type = type) {}
