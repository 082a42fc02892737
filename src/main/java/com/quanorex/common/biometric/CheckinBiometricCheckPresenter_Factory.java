/*
 * Builds CheckinBiometricCheckPresenter instances for Dagger from providers of check-in state, a
 * callback splitter, the user manager and the check-in manager. The constructor only stores the
 * providers, and nothing is fetched until get() runs. get() reads one value from each provider and
 * passes them to newInstance. create() wraps the four providers in a factory, while newInstance()
 * accepts plain values for callers that already hold them.
 */
package com.quanorex.common.biometric;

import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinBiometricCheckPresenter_Factory implements Factory<CheckinBiometricCheckPresenter> {
  private final Provider<CheckinState> stateProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  public CheckinBiometricCheckPresenter_Factory(Provider<CheckinState> stateProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider, Provider<CheckinManager> checkinManagerProvider) {
    this.stateProvider = stateProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.userManagerProvider = userManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
  }

  /**
   * A fresh presenter comes back on every call, with each provider queried again. The argument
   * order must follow the presenter constructor.
   */
  @Override
  public CheckinBiometricCheckPresenter get() {
    return newInstance(stateProvider.get(), callbackSplitterProvider.get(), userManagerProvider.get(), checkinManagerProvider.get());
  }

  public static CheckinBiometricCheckPresenter_Factory create(
      Provider<CheckinState> stateProvider, Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider) {
    return new CheckinBiometricCheckPresenter_Factory(stateProvider, callbackSplitterProvider, userManagerProvider, checkinManagerProvider);
  }

  public static CheckinBiometricCheckPresenter newInstance(CheckinState state,
      CallbackSplitter callbackSplitter, UserManager userManager,
      CheckinManager checkinManager) {
    return new CheckinBiometricCheckPresenter(state, callbackSplitter, userManager, checkinManager);
  }
}
