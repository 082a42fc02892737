/*
 * Immutable pair of an AvailabilityDiscountType value and a separate discountType string, both set
 * once by the constructor without checks.
 */
package com.quanorex.core.services.avm.requests.entities;

import com.quanorex.booking.search.logic.entities.AvailabilityDiscountType;

public class AvailabilityDiscount {

    public final AvailabilityDiscountType type;
    public final String discountType;


    public AvailabilityDiscount(AvailabilityDiscountType type, String discountType) {
        this.type          = type;
        this.discountType  = discountType;
    }


}
