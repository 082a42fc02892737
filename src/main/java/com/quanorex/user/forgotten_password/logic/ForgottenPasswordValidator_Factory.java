/*
 * Supplies validators that need no dependencies. create always returns one shared factory, held in
 * a nested class so it is made on first use, while get() and newInstance build a new validator on
 * each call.
 */
package com.quanorex.user.forgotten_password.logic;

import dagger.internal.Factory;

public final class ForgottenPasswordValidator_Factory implements Factory<ForgottenPasswordValidator> {
  @Override
  public ForgottenPasswordValidator get() {
    return newInstance();
  }

  public static ForgottenPasswordValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForgottenPasswordValidator newInstance() {
    return new ForgottenPasswordValidator();
  }

  private static final class InstanceHolder {
    static final ForgottenPasswordValidator_Factory INSTANCE = new ForgottenPasswordValidator_Factory();
  }
}
