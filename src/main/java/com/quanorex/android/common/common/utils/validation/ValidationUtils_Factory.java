/*
 * Supplies ValidationUtils objects to Dagger; get calls newInstance, so every call builds a new
 * ValidationUtils instance, while create always returns one shared factory.
 */
package com.quanorex.android.common.common.utils.validation;

import dagger.internal.Factory;

public final class ValidationUtils_Factory implements Factory<ValidationUtils> {
  @Override
  public ValidationUtils get() {
    return newInstance();
  }

  public static ValidationUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidationUtils newInstance() {
    return new ValidationUtils();
  }

  private static final class InstanceHolder {
    static final ValidationUtils_Factory INSTANCE = new ValidationUtils_Factory();
  }
}
