/*
 * Supplies PhoneValidator objects to Dagger; get calls newInstance, so every call builds a new
 * PhoneValidator, while create always returns one shared factory.
 */
package com.quanorex.android.common.common.utils.validation;

import dagger.internal.Factory;

public final class PhoneValidator_Factory implements Factory<PhoneValidator> {
  @Override
  public PhoneValidator get() {
    return newInstance();
  }

  public static PhoneValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneValidator newInstance() {
    return new PhoneValidator();
  }

  private static final class InstanceHolder {
    static final PhoneValidator_Factory INSTANCE = new PhoneValidator_Factory();
  }
}
