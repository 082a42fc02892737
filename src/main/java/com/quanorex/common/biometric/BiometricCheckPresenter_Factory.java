/*
 * Dagger factory that builds a BiometricCheckPresenter from four providers: get resolves each
 * provider and passes the results to newInstance, which calls the presenter's constructor in the
 * same argument order.
 */
package com.quanorex.common.biometric;

import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricCheckPresenter_Factory implements Factory<BiometricCheckPresenter> {
  private final Provider<BiometricAvailableFlowState> stateProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CheckinManager> checkinManagerProvider;

  public BiometricCheckPresenter_Factory(
      Provider<BiometricAvailableFlowState> stateProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider) {
    this.stateProvider = stateProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.userManagerProvider = userManagerProvider;
    this.checkinManagerProvider = checkinManagerProvider;
  }

  /**
   * A new presenter is created on each call, and no instance is cached here.
   */
  @Override
  public BiometricCheckPresenter get() {
    return newInstance(
        stateProvider.get(),
        callbackSplitterProvider.get(),
        userManagerProvider.get(),
        checkinManagerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static BiometricCheckPresenter_Factory create(
      Provider<BiometricAvailableFlowState> stateProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CheckinManager> checkinManagerProvider) {
    return new BiometricCheckPresenter_Factory(
        stateProvider, callbackSplitterProvider, userManagerProvider, checkinManagerProvider);
  }

  /**
   * newInstance skips the providers, so a caller that already holds the four dependencies can
   * build a presenter directly; the argument order must match the constructor.
   */
  public static BiometricCheckPresenter newInstance(
      BiometricAvailableFlowState state,
      CallbackSplitter callbackSplitter,
      UserManager userManager,
      CheckinManager checkinManager) {
    return new BiometricCheckPresenter(state, callbackSplitter, userManager, checkinManager);
  }
}
