/*
 * Declares the hook through which a StoredCardsActivity receives its injected dependencies.
 */
package com.quanorex.user.storedcards.ui;

public interface StoredCardsActivity_GeneratedInjector {
  void injectStoredCardsActivity(StoredCardsActivity storedCardsActivity);
}
