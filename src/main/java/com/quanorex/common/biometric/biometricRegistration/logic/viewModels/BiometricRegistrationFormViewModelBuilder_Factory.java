/*
 * Supplies BiometricRegistrationFormViewModelBuilder instances to Dagger through a factory with no
 * dependencies: create returns one shared factory, while get and newInstance build a new builder
 * on each call.
 */
package com.quanorex.common.biometric.biometricRegistration.logic.viewModels;

import dagger.internal.Factory;

public final class BiometricRegistrationFormViewModelBuilder_Factory implements Factory<BiometricRegistrationFormViewModelBuilder> {
  @Override
  public BiometricRegistrationFormViewModelBuilder get() {
    return newInstance();
  }

  public static BiometricRegistrationFormViewModelBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BiometricRegistrationFormViewModelBuilder newInstance() {
    return new BiometricRegistrationFormViewModelBuilder();
  }

  /**
   * The holder class creates the shared factory only when create first reads INSTANCE, and the
   * JVM's class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final BiometricRegistrationFormViewModelBuilder_Factory INSTANCE = new BiometricRegistrationFormViewModelBuilder_Factory();
  }
}
