/*
 * Supplies CartManager objects to Dagger; get calls newInstance, so every call builds a new
 * CartManager, while create always returns one shared factory.
 */
package com.quanorex.android.common.common.analytics.cartmanager;

import dagger.internal.Factory;

public final class CartManager_Factory implements Factory<CartManager> {
  @Override
  public CartManager get() {
    return newInstance();
  }

  public static CartManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartManager newInstance() {
    return new CartManager();
  }

  private static final class InstanceHolder {
    static final CartManager_Factory INSTANCE = new CartManager_Factory();
  }
}
