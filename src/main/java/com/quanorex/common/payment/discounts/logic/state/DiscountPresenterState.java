/*
 * Mutable per-screen record of the user's discount choices: the selected discount type, the
 * entered code and the chosen Avios offer id, plus the result of code validation and whether the
 * form was submitted. DiscountPresenterStateBuilder creates it, view-model builders read it, and
 * callers change it in place through setters without any synchronization.
 */
package com.quanorex.common.payment.discounts.logic.state;

import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType;

public class DiscountPresenterState {

    /**
     * These two validation fields are not constructor arguments, so every new state starts
     * unvalidated with no error message.
     */
    private boolean validatedDiscountCode = false;
    private String discountValidationError = null;
    /**
     * Defaults to false until setSubmitted is called.
     */
    private boolean submitted;
    private DiscountType selectedDiscountType;
    private String discountCode;
    /**
     * Holds the offer id that AviosDiscountViewModelBuilder compares against
     * String.valueOf(aviosRequired) for each offer; null means no offer is selected.
     */
    private String selectedAviosOfferId;

    /**
     * Accepts null for any argument. DiscountPresenterStateBuilder passes null for both the code
     * and the offer id.
     */
    public DiscountPresenterState(DiscountType discountType, String discountCode, String selectedAviosOfferId) {
        this.selectedDiscountType = discountType;
        this.discountCode = discountCode;
        this.selectedAviosOfferId = selectedAviosOfferId;
    }

    public String getDiscountValidationError() {
        return discountValidationError;
    }

    public void setDiscountValidationError(String discountValidationError) {
        this.discountValidationError = discountValidationError;
    }

    public boolean hasValidatedDiscountCode() {
        return validatedDiscountCode;
    }

    public void setValidatedDiscountCode(boolean validatedDiscountCode) {
        this.validatedDiscountCode = validatedDiscountCode;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public DiscountType getSelectedDiscountType() {
        return selectedDiscountType;
    }

    public void setSelectedDiscountType(DiscountType selectedDiscountType) {
        this.selectedDiscountType = selectedDiscountType;
    }

    public String getSelectedAviosOfferId() {
        return selectedAviosOfferId;
    }

    public void setSelectedAviosOfferId(String selectedAviosOfferId) {
        this.selectedAviosOfferId = selectedAviosOfferId;
    }
}
