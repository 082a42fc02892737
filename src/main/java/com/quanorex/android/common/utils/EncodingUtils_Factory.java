/*
 * Supplies new EncodingUtils objects through Dagger; since construction needs no inputs, create
 * always returns one shared factory.
 */
package com.quanorex.android.common.utils;

import dagger.internal.Factory;

public final class EncodingUtils_Factory implements Factory<EncodingUtils> {
  @Override
  public EncodingUtils get() {
    return newInstance();
  }

  public static EncodingUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EncodingUtils newInstance() {
    return new EncodingUtils();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final EncodingUtils_Factory INSTANCE = new EncodingUtils_Factory();
  }
}
