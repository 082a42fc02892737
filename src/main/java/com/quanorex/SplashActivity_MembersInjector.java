/*
 * Populates nine fields of a SplashActivity from providers handed to create: environment, user and
 * storage services, navigation, marketing and analytics helpers, member-info loading and device
 * security. The private constructor only stores the providers. injectMembers then calls get() on
 * each one in declaration order and passes each result to a matching public static setter. The
 * setters assign the activity's fields directly and share no state with the injector, so they can
 * be used on their own. Nothing is cached between calls, so injecting two activities fetches each
 * dependency twice.
 */
package com.quanorex;

import com.quanorex.android.common.common.analytics.IBAnalyticsAccessibility;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.data.services.device.DeviceSecurityService;
import com.quanorex.android.domain.user.member.usecase.LoadMemberInfoUseCase;
import com.quanorex.core.analytics.IBSalesforceMarketing;
import com.quanorex.core.managers.EnvironmentManager;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.StorageService;
import com.quanorex.core.storage.UserStorageService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Each provider is held for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider;

  /**
   * The injector only stores and forwards this use case and calls none of its methods.
   */
  private final Provider<LoadMemberInfoUseCase> loadMemberInfoUseCaseProvider;

  private final Provider<IBAnalyticsAccessibility> ibAnalyticsAccessibilityProvider;

  private final Provider<DeviceSecurityService> deviceSecurityServicesProvider;

  /**
   * Arguments arrive in the same order as create's parameters. Because every parameter has a
   * different type, passing two providers in swapped positions would not compile.
   */
  private SplashActivity_MembersInjector(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<StorageService> storageServiceProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<LoadMemberInfoUseCase> loadMemberInfoUseCaseProvider,
      Provider<IBAnalyticsAccessibility> ibAnalyticsAccessibilityProvider,
      Provider<DeviceSecurityService> deviceSecurityServicesProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.ibSalesforceMarketingProvider = ibSalesforceMarketingProvider;
    this.loadMemberInfoUseCaseProvider = loadMemberInfoUseCaseProvider;
    this.ibAnalyticsAccessibilityProvider = ibAnalyticsAccessibilityProvider;
    this.deviceSecurityServicesProvider = deviceSecurityServicesProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The environment manager is assigned first and the device security service last. A get() that
    // throws leaves every field after it unassigned, while earlier fields keep their new values.
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
    injectUserStorageService(instance, userStorageServiceProvider.get());
    injectIbSalesforceMarketing(instance, ibSalesforceMarketingProvider.get());
    // A null from any provider is passed through and stored, since neither injectMembers nor the
    // setters check for it.
    injectLoadMemberInfoUseCase(instance, loadMemberInfoUseCaseProvider.get());
    injectIbAnalyticsAccessibility(instance, ibAnalyticsAccessibilityProvider.get());
    // Once this last setter runs, all nine fields hold values from this call.
    injectDeviceSecurityServices(instance, deviceSecurityServicesProvider.get());
  }

  public static MembersInjector<SplashActivity> create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<StorageService> storageServiceProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBSalesforceMarketing> ibSalesforceMarketingProvider,
      Provider<LoadMemberInfoUseCase> loadMemberInfoUseCaseProvider,
      Provider<IBAnalyticsAccessibility> ibAnalyticsAccessibilityProvider,
      Provider<DeviceSecurityService> deviceSecurityServicesProvider) {
    // Builds a new injector on each call; the nine providers are stored as given, with no wrapping
    // or validation.
    return new SplashActivity_MembersInjector(environmentManagerProvider, userManagerProvider, storageServiceProvider, initialNavigatorProvider, userStorageServiceProvider, ibSalesforceMarketingProvider, loadMemberInfoUseCaseProvider, ibAnalyticsAccessibilityProvider, deviceSecurityServicesProvider);
  }

  /**
   * Static setters assign the activity's fields directly, so each field must stay non-private in
   * com.quanorex. No null checks are made, so a null argument is stored as is.
   */
  public static void injectEnvironmentManager(SplashActivity instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectUserManager(SplashActivity instance, UserManager userManager) {
    // The user manager and storage service are also injected into MainActivity, but each activity
    // gets its own get() result through a separate injector and provider field.
    instance.userManager = userManager;
  }

  public static void injectStorageService(SplashActivity instance,
      StorageService storageService) {
    instance.storageService = storageService;
  }

  public static void injectInitialNavigator(SplashActivity instance,
      InitialNavigator initialNavigator) {
    instance.initialNavigator = initialNavigator;
  }

  public static void injectUserStorageService(SplashActivity instance,
      UserStorageService userStorageService) {
    instance.userStorageService = userStorageService;
  }

  public static void injectIbSalesforceMarketing(SplashActivity instance,
      IBSalesforceMarketing ibSalesforceMarketing) {
    instance.ibSalesforceMarketing = ibSalesforceMarketing;
  }

  public static void injectLoadMemberInfoUseCase(SplashActivity instance,
      LoadMemberInfoUseCase loadMemberInfoUseCase) {
    instance.loadMemberInfoUseCase = loadMemberInfoUseCase;
  }

  public static void injectIbAnalyticsAccessibility(SplashActivity instance,
      IBAnalyticsAccessibility ibAnalyticsAccessibility) {
    instance.ibAnalyticsAccessibility = ibAnalyticsAccessibility;
  }

  public static void injectDeviceSecurityServices(SplashActivity instance,
      DeviceSecurityService deviceSecurityServices) {
    instance.deviceSecurityServices = deviceSecurityServices;
  }
}
