/*
 * Builds AirShuttleBiometricCheckPresenter instances for Dagger from four providers: air-shuttle
 * state, a callback splitter, the user manager and the check-in manager. The constructor only
 * stores the providers. They are queried inside get(), which hands their current values to
 * newInstance. create() is the static entry point that wires the providers. newInstance() can also
 * be called directly with ready values, bypassing the providers.
 */
package com.quanorex.common.biometric;

import com.quanorex.airShuttle.common.logic.AirShuttleState;
import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirShuttleBiometricCheckPresenter_Factory implements Factory<AirShuttleBiometricCheckPresenter> {
  private final Provider<AirShuttleState> stateProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  public AirShuttleBiometricCheckPresenter_Factory(Provider<AirShuttleState> stateProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider, Provider<CheckinManager> checkinManagerProvider) {
    this.stateProvider = stateProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.userManagerProvider = userManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider again, so whatever lifetime the
   * providers give their values is kept. The argument order must match the presenter constructor.
   */
  @Override
  public AirShuttleBiometricCheckPresenter get() {
    return newInstance(stateProvider.get(), callbackSplitterProvider.get(), userManagerProvider.get(), checkinManagerProvider.get());
  }

  public static AirShuttleBiometricCheckPresenter_Factory create(
      Provider<AirShuttleState> stateProvider, Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider) {
    return new AirShuttleBiometricCheckPresenter_Factory(stateProvider, callbackSplitterProvider, userManagerProvider, checkinManagerProvider);
  }

  public static AirShuttleBiometricCheckPresenter newInstance(AirShuttleState state,
      CallbackSplitter callbackSplitter, UserManager userManager,
      CheckinManager checkinManager) {
    return new AirShuttleBiometricCheckPresenter(state, callbackSplitter, userManager, checkinManager);
  }
}
