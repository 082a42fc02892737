/*
 * Holds the credit-card payment method code, spelled without an underscore.
 */
package com.quanorex.core.entities.payment;

public class PaymentMethodType {
  public static final String CREDIT_CARD = "CREDITCARD";
}
