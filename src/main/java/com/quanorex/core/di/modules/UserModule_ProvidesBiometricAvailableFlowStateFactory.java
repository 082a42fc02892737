/*
 * Supplies BiometricAvailableFlowState by reading UserState from its provider and passing it to
 * UserModule.providesBiometricAvailableFlowState. Each get() reads the user state again and
 * re-runs the module method, since the factory stores no result.
 */
package com.quanorex.core.di.modules;

import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesBiometricAvailableFlowStateFactory implements Factory<BiometricAvailableFlowState> {
  private final UserModule module;

  /**
   * Read on every get(), never in the constructor.
   */
  private final Provider<UserState> userStateProvider;

  public UserModule_ProvidesBiometricAvailableFlowStateFactory(UserModule module,
      Provider<UserState> userStateProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public BiometricAvailableFlowState get() {
    return providesBiometricAvailableFlowState(module, userStateProvider.get());
  }

  public static UserModule_ProvidesBiometricAvailableFlowStateFactory create(UserModule module,
      Provider<UserState> userStateProvider) {
    return new UserModule_ProvidesBiometricAvailableFlowStateFactory(module, userStateProvider);
  }

  public static BiometricAvailableFlowState providesBiometricAvailableFlowState(UserModule instance,
      UserState userState) {
    // A null from the module throws NullPointerException instead of being injected as
    // BiometricAvailableFlowState.
    return Preconditions.checkNotNullFromProvides(instance.providesBiometricAvailableFlowState(userState));
  }
}
