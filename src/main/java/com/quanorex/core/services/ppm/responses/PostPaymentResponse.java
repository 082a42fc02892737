/*
 * Outcome of a payment: the total and its currency, any ancillaries that failed to be paid,
 * receipts for issued items, and an error if updating the profile card failed.
 */
package com.quanorex.core.services.ppm.responses;

import com.quanorex.checkin.responses.models.CheckinError;
import com.quanorex.checkin.responses.models.FailedToPay;
import com.quanorex.common.net.entities.Currency;
import com.quanorex.core.services.ppm.responses.entities.IssuedItems;

import java.math.BigDecimal;
import java.util.List;

public class PostPaymentResponse {
    BigDecimal total;
    Currency currency;
    FailedToPay failedToPay;
    List<IssuedItems> ancillariesReceipt;
    CheckinError profileCardUpdateError;

    public BigDecimal getTotal() {
        return total;
    }

    public Currency getCurrency() {
        return currency;
    }

    public FailedToPay getFailedToPay() {
        return failedToPay;
    }

    /**
     * False when failedToPay is absent; otherwise the answer comes from FailedToPay's own check.
     */
    public boolean hasAnyFailedToPayAncillary() {
        return failedToPay != null && failedToPay.hasAnyFailedToPayAncillary();
    }

    public List<IssuedItems> getAncillariesReceipt() {
        return ancillariesReceipt;
    }

    /**
     * Card storage counts as failed exactly when an error object is present; its details come from
     * getProfileCardUpdateError().
     */
    public boolean hasFailedToStoreCard() {
        return profileCardUpdateError != null;
    }

    public CheckinError getProfileCardUpdateError() {
        return profileCardUpdateError;
    }
}
