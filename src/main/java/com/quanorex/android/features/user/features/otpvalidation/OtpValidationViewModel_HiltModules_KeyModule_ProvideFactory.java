/*
 * Provides the true value that KeyModule contributes to the view-model key set. create returns one
 * shared instance from a holder, and get and provide delegate to KeyModule.provide.
 */
package com.quanorex.android.features.user.features.otpvalidation;

import dagger.internal.Factory;

public final class OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtpValidationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared factory is created lazily, the first time create is called.
   */
  private static final class InstanceHolder {
    static final OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtpValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
