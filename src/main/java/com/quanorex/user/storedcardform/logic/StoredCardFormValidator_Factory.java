/*
 * Supplies StoredCardFormValidator objects, which take no dependencies, through one shared
 * factory.
 */
package com.quanorex.user.storedcardform.logic;

import dagger.internal.Factory;

public final class StoredCardFormValidator_Factory implements Factory<StoredCardFormValidator> {
  @Override
  public StoredCardFormValidator get() {
    return newInstance();
  }

  public static StoredCardFormValidator_Factory create() {
    // InstanceHolder is initialized on first use, so the shared factory is created lazily and only
    // once. get() still makes a new validator on every call.
    return InstanceHolder.INSTANCE;
  }

  public static StoredCardFormValidator newInstance() {
    return new StoredCardFormValidator();
  }

  private static final class InstanceHolder {
    private static final StoredCardFormValidator_Factory INSTANCE = new StoredCardFormValidator_Factory();
  }
}
