/*
 * Read-only fee entry that pairs a type string with an integer value.
 */
package com.quanorex.core.entities.payment;

public class CardFee {

  private String type;

  private int value;

  public String getType() {
    return type;
  }

  public int getValue() {
    return value;
  }
}
