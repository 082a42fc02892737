/*
 * Builds the optional PayPal checkout body from a selected discount.
 */
package com.quanorex.core.services.ppm.requests.builders

import com.quanorex.common.payment.common.net.entities.Discount
import com.quanorex.core.services.ppm.requests.CheckoutPaypalRequest
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount
import javax.inject.Inject

class CheckoutPaypalRequestBuilder @Inject constructor() {

    fun build(discount: SelectedDiscount?) : CheckoutPaypalRequest? {

        // A null discount, or any type other than AVIOS, yields null.
        if(discount?.discountType == Discount.DiscountType.AVIOS){
            // An AVIOS discount must carry aviosAmount, or the !! throws.
            return CheckoutPaypalRequest(discount.aviosAmount!!, "AVIOS")
        }

        return null
    }
}
