/*
 * Builds UserBiometricCheckPresenter instances for Dagger, drawing user state, a callback
 * splitter, the user manager and the check-in manager from four stored providers. Only get() reads
 * those providers, passing one value from each to newInstance. Nothing is resolved while the
 * factory is created through create() or its constructor. newInstance() can be called with ready
 * values when no providers are involved.
 */
package com.quanorex.common.biometric;

import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBiometricCheckPresenter_Factory implements Factory<UserBiometricCheckPresenter> {
  private final Provider<UserState> stateProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  public UserBiometricCheckPresenter_Factory(Provider<UserState> stateProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider) {
    this.stateProvider = stateProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.userManagerProvider = userManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
  }

  /**
   * Every call constructs a new presenter and re-queries all four providers; whether values repeat
   * between calls depends on the providers. Keep the argument order in step with the presenter
   * constructor.
   */
  @Override
  public UserBiometricCheckPresenter get() {
    return newInstance(stateProvider.get(), callbackSplitterProvider.get(), userManagerProvider.get(), checkinManagerProvider.get());
  }

  public static UserBiometricCheckPresenter_Factory create(
      Provider<UserState> stateProvider, Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider) {
    return new UserBiometricCheckPresenter_Factory(stateProvider, callbackSplitterProvider, userManagerProvider, checkinManagerProvider);
  }

  public static UserBiometricCheckPresenter newInstance(UserState state,
      CallbackSplitter callbackSplitter, UserManager userManager,
      CheckinManager checkinManager) {
    return new UserBiometricCheckPresenter(state, callbackSplitter, userManager, checkinManager);
  }
}
