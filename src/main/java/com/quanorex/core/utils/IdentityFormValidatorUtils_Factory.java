/*
 * Dagger factory with no inputs: create always returns the same factory, built lazily by the
 * holder class when first touched, and each get returns a new validator utility.
 */
package com.quanorex.core.utils;

import dagger.internal.Factory;

public final class IdentityFormValidatorUtils_Factory
    implements Factory<IdentityFormValidatorUtils> {
  @Override
  public IdentityFormValidatorUtils get() {
    return newInstance();
  }

  public static IdentityFormValidatorUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityFormValidatorUtils newInstance() {
    return new IdentityFormValidatorUtils();
  }

  private static final class InstanceHolder {
    static final IdentityFormValidatorUtils_Factory INSTANCE =
        new IdentityFormValidatorUtils_Factory();
  }
}
