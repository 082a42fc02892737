/*
 * Hands out ResidentInfoFormValidator objects that need no dependencies. create always returns the
 * one shared factory held by InstanceHolder, which the JVM initializes on first use, while get and
 * newInstance build a new validator on every call.
 */
package com.quanorex.user.residentInfoForm.logic;

import dagger.internal.Factory;

public final class ResidentInfoFormValidator_Factory implements Factory<ResidentInfoFormValidator> {
  @Override
  public ResidentInfoFormValidator get() {
    return newInstance();
  }

  public static ResidentInfoFormValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResidentInfoFormValidator newInstance() {
    return new ResidentInfoFormValidator();
  }

  private static final class InstanceHolder {
    static final ResidentInfoFormValidator_Factory INSTANCE = new ResidentInfoFormValidator_Factory();
  }
}
