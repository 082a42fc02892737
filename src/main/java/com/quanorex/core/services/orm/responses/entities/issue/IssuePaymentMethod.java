/*
 * Read-only payment method entity filled by Gson. During conversion its type picks the subclass,
 * and payer is kept untyped as Object.
 */
package com.quanorex.core.services.orm.responses.entities.issue;

public class IssuePaymentMethod {

    private String type;
    private Object payer;
    private AssociatedDiscount associatedDiscount;

    public String getType() {
        return type;
    }

    public Object getPayer() {
        return payer;
    }

    public AssociatedDiscount getAssociatedDiscount() {
        return associatedDiscount;
    }
}
