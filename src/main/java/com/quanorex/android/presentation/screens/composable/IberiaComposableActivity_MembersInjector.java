/*
 * Fills the activity's twelve dependency fields after the object exists, since the Android
 * framework, not Dagger, constructs activities. create() captures one provider per field, and
 * injectMembers() calls get() on each in a fixed order. Each result goes through a static setter
 * that assigns the field directly. The static setters can also be called alone to set a single
 * field. Because they write instance fields from another class in the package, none of those
 * fields can be private.
 */
package com.quanorex.android.presentation.screens.composable;

import com.android.core.utils.DynamicLinkUtils;
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.navigation.AirShuttleNavigator;
import com.quanorex.android.common.common.navigation.AppNavigator;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.common.common.navigation.PassengerNavigator;
import com.quanorex.android.common.common.navigation.WebViewNavigator;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.wallet.WalletService;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IberiaComposableActivity_MembersInjector implements MembersInjector<IberiaComposableActivity> {
  /**
   * One provider per field is stored rather than a value, so each dependency is resolved only when
   * injectMembers() runs.
   */
  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<PassengerNavigator> passengerNavigatorProvider;

  private final Provider<AirShuttleNavigator> airShuttleNavigatorProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Typed as IBAnalyticsManagerInterface, unlike the base analytics interface that the walkthrough
   * factory takes.
   */
  private final Provider<IBAnalyticsManagerInterface> analyticsManagerProvider;

  private final Provider<WalletService> walletServiceProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  /**
   * A second provider of AppNavigator, kept apart from appNavigatorProvider; it feeds the
   * navigator field, while the other feeds appNavigator.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<DynamicLinkUtils> dynamicLinkProvider;

  /**
   * Private; callers go through create(), which takes the providers in the same order as these
   * fields.
   */
  private IberiaComposableActivity_MembersInjector(
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<PassengerNavigator> passengerNavigatorProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<WalletService> walletServiceProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<DynamicLinkUtils> dynamicLinkProvider) {
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    this.passengerNavigatorProvider = passengerNavigatorProvider;
    this.airShuttleNavigatorProvider = airShuttleNavigatorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.walletServiceProvider = walletServiceProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dynamicLinkProvider = dynamicLinkProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The argument order must match the
   * constructor's, because the two AppNavigator providers share a type and swapping them would
   * still compile.
   */
  public static MembersInjector<IberiaComposableActivity> create(
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<PassengerNavigator> passengerNavigatorProvider,
      Provider<AirShuttleNavigator> airShuttleNavigatorProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<IBAnalyticsManagerInterface> analyticsManagerProvider,
      Provider<WalletService> walletServiceProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<DynamicLinkUtils> dynamicLinkProvider) {
    // Passes all twelve providers by position; nothing is resolved yet.
    return new IberiaComposableActivity_MembersInjector(webViewNavigatorProvider, passengerNavigatorProvider, airShuttleNavigatorProvider, appNavigatorProvider, analyticsManagerProvider, walletServiceProvider, parameterServiceProvider, remoteConfigurationProvider, initialNavigatorProvider, connectionManagerProvider, navigatorProvider, dynamicLinkProvider);
  }

  @Override
  public void injectMembers(IberiaComposableActivity instance) {
    injectWebViewNavigator(instance, webViewNavigatorProvider.get());
    injectPassengerNavigator(instance, passengerNavigatorProvider.get());
    injectAirShuttleNavigator(instance, airShuttleNavigatorProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectWalletService(instance, walletServiceProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
    injectRemoteConfiguration(instance, remoteConfigurationProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    // appNavigator and navigator come from separate get() calls, so whether they hold the same
    // object depends on how AppNavigator is scoped in the component.
    injectNavigator(instance, navigatorProvider.get());
    injectDynamicLink(instance, dynamicLinkProvider.get());
  }

  /**
   * Each setter only assigns one field, with no null check, so a null dependency is stored as it
   * is.
   */
  public static void injectWebViewNavigator(IberiaComposableActivity instance,
      WebViewNavigator webViewNavigator) {
    instance.webViewNavigator = webViewNavigator;
  }

  public static void injectPassengerNavigator(IberiaComposableActivity instance,
      PassengerNavigator passengerNavigator) {
    instance.passengerNavigator = passengerNavigator;
  }

  public static void injectAirShuttleNavigator(IberiaComposableActivity instance,
      AirShuttleNavigator airShuttleNavigator) {
    instance.airShuttleNavigator = airShuttleNavigator;
  }

  public static void injectAppNavigator(IberiaComposableActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  public static void injectAnalyticsManager(IberiaComposableActivity instance,
      IBAnalyticsManagerInterface analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectWalletService(IberiaComposableActivity instance,
      WalletService walletService) {
    instance.walletService = walletService;
  }

  public static void injectParameterService(IberiaComposableActivity instance,
      ParameterService parameterService) {
    instance.parameterService = parameterService;
  }

  public static void injectRemoteConfiguration(IberiaComposableActivity instance,
      RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }

  public static void injectInitialNavigator(IberiaComposableActivity instance,
      InitialNavigator initialNavigator) {
    instance.initialNavigator = initialNavigator;
  }

  public static void injectConnectionManager(IberiaComposableActivity instance,
      IConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  /**
   * Writes the second AppNavigator field; appNavigator is set on its own by injectAppNavigator().
   */
  public static void injectNavigator(IberiaComposableActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * This is the last call in injectMembers(). No setter reads another field, so the order of the
   * calls does not change the values stored.
   */
  public static void injectDynamicLink(IberiaComposableActivity instance,
      DynamicLinkUtils dynamicLink) {
    instance.dynamicLink = dynamicLink;
  }
}
