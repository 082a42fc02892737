/*
 * Supplies new ValidationUtils objects through Dagger; as construction takes no arguments, create
 * always hands back one shared factory instance.
 */
package com.quanorex.android.common.utils.validation;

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

  /**
   * The JVM initializes this holder only when create first touches it, so the shared factory is
   * built lazily and once.
   */
  private static final class InstanceHolder {
    private static final ValidationUtils_Factory INSTANCE = new ValidationUtils_Factory();
  }
}
