/*
 * Card-specific payment method that the converter builds when the JSON type is CREDITCARD. It adds
 * the card type id, number, CVV and expiration as raw strings.
 */
package com.quanorex.core.services.orm.responses.entities.issue;

public class CreditCardIssuePaymentMethod extends IssuePaymentMethod {

    private String cardTypeId;
    private String cvv;
    private String cardNumber;
    private String expiration;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getCvv() {
        return cvv;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiration() {
        return expiration;
    }

}
