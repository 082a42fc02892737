/*
 * Mutable holder pairing a flag that says whether a payment card should be stored with a card
 * description string. Both values come from the constructor and can be replaced later through the
 * setters.
 */
package com.quanorex.common.payment.common.logic.models;

public class StoreCardInfo {

  private boolean storeCard;
  private String  cardDescription;

  public StoreCardInfo(boolean storeCard, String cardDescription) {
    this.storeCard = storeCard;
    this.cardDescription = cardDescription;
  }

  public boolean shouldStoreCard() {
    return storeCard;
  }

  public void setStoreCard(boolean storeCard) {
    this.storeCard = storeCard;
  }

  public String getCardDescription() {
    return cardDescription;
  }

  public void setCardDescription(String cardDescription) {
    this.cardDescription = cardDescription;
  }
}
