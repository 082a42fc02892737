/*
 * Fills the injected fields of an MMBActivity after it has been constructed. create stores eleven
 * providers, and injectMembers resolves each one in turn and assigns the result. It first sets the
 * four fields belonging to the base activity through BaseActivity_MembersInjector. It then sets
 * the seven fields MMBActivity declares itself through the static inject methods below. The
 * activity must not rely on any of these fields before injectMembers has run.
 */
package com.quanorex.trips.mmb.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.features.mmb.features.baggageTracking.BaggageTrackingAnalytics;
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics;
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.trips.mmb.logic.MMBPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MMBActivity_MembersInjector implements MembersInjector<MMBActivity> {
  /**
   * Providers are resolved only inside injectMembers, so each injection receives the objects the
   * providers give at that moment, not at create time.
   */
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<MMBPresenter> presenterProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider;

  private final Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<RemoteConfigurationService> remoteConfigurationServiceProvider;

  /**
   * Private, so instances come only from create, which passes the eleven providers through in the
   * same order.
   */
  private MMBActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBPresenter> presenterProvider, Provider<ParameterService> parameterServiceProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.presenterProvider = presenterProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.baggageTrackingAnalyticsProvider = baggageTrackingAnalyticsProvider;
    this.vipLoungesInvitationsAnalyticsProvider = vipLoungesInvitationsAnalyticsProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.remoteConfigurationServiceProvider = remoteConfigurationServiceProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than this class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<MMBActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<MMBPresenter> presenterProvider, Provider<ParameterService> parameterServiceProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<BaggageTrackingAnalytics> baggageTrackingAnalyticsProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    return new MMBActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, presenterProvider, parameterServiceProvider, encodingUtilsProvider, baggageTrackingAnalyticsProvider, vipLoungesInvitationsAnalyticsProvider, remoteConfigurationProvider, remoteConfigurationServiceProvider);
  }

  @Override
  public void injectMembers(MMBActivity instance) {
    // Base-class fields go through BaseActivity_MembersInjector's static setters rather than this
    // class's own, so the two groups of fields are assigned by different helpers.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // From here on the fields belong to MMBActivity itself. Each static setter writes straight to
    // a field, so those fields must be visible from this package and cannot be private.
    injectPresenter(instance, presenterProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
    injectEncodingUtils(instance, encodingUtilsProvider.get());
    // Both analytics objects are injected as separate fields next to the presenter; this class
    // does not hand them to the presenter.
    injectBaggageTrackingAnalytics(instance, baggageTrackingAnalyticsProvider.get());
    injectVipLoungesInvitationsAnalytics(instance, vipLoungesInvitationsAnalyticsProvider.get());
    injectRemoteConfiguration(instance, remoteConfigurationProvider.get());
    // This is the last provider resolved. If any earlier provider's get throws, the fields after
    // it are left unset and the activity is only partly injected.
    injectRemoteConfigurationService(instance, remoteConfigurationServiceProvider.get());
  }

  /**
   * Static and public, so a single field can be set directly without calling injectMembers and
   * resolving the other ten providers.
   */
  public static void injectPresenter(MMBActivity instance, MMBPresenter presenter) {
    // Plain assignment with no null check, so a null from the provider is stored as it is.
    instance.presenter = presenter;
  }

  public static void injectParameterService(MMBActivity instance,
      ParameterService parameterService) {
    instance.parameterService = parameterService;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling
   * injectMembers twice replaces every injected object.
   */
  public static void injectEncodingUtils(MMBActivity instance, EncodingUtils encodingUtils) {
    instance.encodingUtils = encodingUtils;
  }

  public static void injectBaggageTrackingAnalytics(MMBActivity instance,
      BaggageTrackingAnalytics baggageTrackingAnalytics) {
    instance.baggageTrackingAnalytics = baggageTrackingAnalytics;
  }

  public static void injectVipLoungesInvitationsAnalytics(MMBActivity instance,
      VipLoungesInvitationsAnalytics vipLoungesInvitationsAnalytics) {
    instance.vipLoungesInvitationsAnalytics = vipLoungesInvitationsAnalytics;
  }

  /**
   * RemoteConfiguration and RemoteConfigurationService are different types. Each is injected into
   * its own field from its own provider.
   */
  public static void injectRemoteConfiguration(MMBActivity instance,
      RemoteConfiguration remoteConfiguration) {
    instance.remoteConfiguration = remoteConfiguration;
  }

  /**
   * Assigned last, after the RemoteConfiguration field, which matches the order of the final two
   * calls in injectMembers.
   */
  public static void injectRemoteConfigurationService(MMBActivity instance,
      RemoteConfigurationService remoteConfigurationService) {
    instance.remoteConfigurationService = remoteConfigurationService;
  }
}
