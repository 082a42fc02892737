/*
 * Supplies EncodingUtils objects to Dagger; get calls newInstance, so every call builds a new
 * EncodingUtils, while create always returns one shared factory.
 */
package com.quanorex.android.common.common.utils;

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

  private static final class InstanceHolder {
    static final EncodingUtils_Factory INSTANCE = new EncodingUtils_Factory();
  }
}
