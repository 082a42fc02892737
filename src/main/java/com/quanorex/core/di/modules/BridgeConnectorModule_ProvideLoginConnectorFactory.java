/*
 * Supplies LoginConnectable for Dagger from a UserState and an IBAnalyticsManager. get() reads the
 * user-state provider first, then the analytics one, and passes both, with the stored
 * BridgeConnectorModule, to provideLoginConnector. If the module returns null,
 * NullPointerException is thrown.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.common.common.connect.LoginConnectable;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.user.common.logic.UserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BridgeConnectorModule_ProvideLoginConnectorFactory implements Factory<LoginConnectable> {
  private final BridgeConnectorModule module;

  private final Provider<UserState> userStateProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  /**
   * Private, so instances come only from create(), and both providers stay unresolved until get()
   * runs.
   */
  private BridgeConnectorModule_ProvideLoginConnectorFactory(BridgeConnectorModule module,
      Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    this.module = module;
    this.userStateProvider = userStateProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
  }

  @Override
  public LoginConnectable get() {
    return provideLoginConnector(module, userStateProvider.get(), iBAnalyticsManagerProvider.get());
  }

  public static BridgeConnectorModule_ProvideLoginConnectorFactory create(
      BridgeConnectorModule module, Provider<UserState> userStateProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider) {
    return new BridgeConnectorModule_ProvideLoginConnectorFactory(module, userStateProvider, iBAnalyticsManagerProvider);
  }

  /**
   * Callers with a resolved UserState and analytics manager can call this directly; the null check
   * on the module's result applies either way.
   */
  public static LoginConnectable provideLoginConnector(BridgeConnectorModule instance,
      UserState userState, IBAnalyticsManager iBAnalyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginConnector(userState, iBAnalyticsManager));
  }
}
