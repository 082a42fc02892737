/*
 * Discount entry of an issue payment method, filled from JSON. is() checks whether the type string
 * exactly matches, case included, the name of the given DiscountType constant.
 */
package com.quanorex.core.services.orm.responses.entities.issue;

import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType;

public class AssociatedDiscount {

    private String type;
    private String voucherId;
    private String avios;

    public String getType() {
        return type;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getAvios() {
        return avios;
    }

    public boolean is(DiscountType discountType) {
        return (type.equals(discountType.name()));
    }

}
