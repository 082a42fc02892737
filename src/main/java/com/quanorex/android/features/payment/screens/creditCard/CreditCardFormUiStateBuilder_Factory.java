/*
 * Supplies CreditCardFormUiStateBuilder instances, which need no dependencies. create returns one
 * shared factory, and each get builds a new builder through newInstance.
 */
package com.quanorex.android.features.payment.screens.creditCard;

import dagger.internal.Factory;

public final class CreditCardFormUiStateBuilder_Factory implements Factory<CreditCardFormUiStateBuilder> {
  @Override
  public CreditCardFormUiStateBuilder get() {
    return newInstance();
  }

  public static CreditCardFormUiStateBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreditCardFormUiStateBuilder newInstance() {
    return new CreditCardFormUiStateBuilder();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create reads the holder, not when the outer class loads.
     */
    static final CreditCardFormUiStateBuilder_Factory INSTANCE = new CreditCardFormUiStateBuilder_Factory();
  }
}
