/*
 * Builds PassengerFormModifier, which needs no dependencies. create() therefore hands out one
 * shared factory held in InstanceHolder, while every get() still returns a new
 * PassengerFormModifier.
 */
package com.quanorex.android.presentation.screens.shared.apis;

import dagger.internal.Factory;

public final class PassengerFormModifier_Factory implements Factory<PassengerFormModifier> {
  @Override
  public PassengerFormModifier get() {
    return newInstance();
  }

  public static PassengerFormModifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassengerFormModifier newInstance() {
    return new PassengerFormModifier();
  }

  private static final class InstanceHolder {
    static final PassengerFormModifier_Factory INSTANCE = new PassengerFormModifier_Factory();
  }
}
