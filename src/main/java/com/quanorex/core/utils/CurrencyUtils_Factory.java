/*
 * Dagger factory with no dependencies: create returns one lazily built shared factory, and every
 * get builds a fresh CurrencyUtils.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class CurrencyUtils_Factory implements Factory<CurrencyUtils> {
  @Override
  public CurrencyUtils get() {
    return newInstance();
  }

  public static CurrencyUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyUtils newInstance() {
    return new CurrencyUtils();
  }

  private static final class InstanceHolder {
    static final CurrencyUtils_Factory INSTANCE = new CurrencyUtils_Factory();
  }
}
