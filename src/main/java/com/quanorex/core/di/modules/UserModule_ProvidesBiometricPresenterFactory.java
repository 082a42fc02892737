/*
 * Lets Dagger satisfy BiometricCheckPresenter by taking a UserBiometricCheckPresenter from its
 * provider and passing it through UserModule.providesBiometricPresenter, which decides the object
 * returned for the interface binding. No instance is cached, so each get() repeats the provider
 * call and the module call.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.biometric.BiometricCheckPresenter;
import com.quanorex.common.biometric.UserBiometricCheckPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesBiometricPresenterFactory implements Factory<BiometricCheckPresenter> {
  private final UserModule module;

  /**
   * Its get() runs before the module method on every call.
   */
  private final Provider<UserBiometricCheckPresenter> presenterProvider;

  public UserModule_ProvidesBiometricPresenterFactory(UserModule module,
      Provider<UserBiometricCheckPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BiometricCheckPresenter get() {
    return providesBiometricPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvidesBiometricPresenterFactory create(UserModule module,
      Provider<UserBiometricCheckPresenter> presenterProvider) {
    return new UserModule_ProvidesBiometricPresenterFactory(module, presenterProvider);
  }

  public static BiometricCheckPresenter providesBiometricPresenter(UserModule instance,
      UserBiometricCheckPresenter presenter) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricPresenter(presenter));
  }
}
