/*
 * Populates five fields of a MainActivity from providers supplied once through create: the user
 * manager, initial navigator, storage service, dynamic link helper and parameter service. Each
 * injectMembers call asks every provider for a value with get(), in a fixed order. It passes each
 * result to a public static setter that writes the matching activity field directly. The setters
 * share no state with the injector, so the same assignments can be made without an injector
 * instance.
 */
package com.quanorex;

import com.android.core.utils.DynamicLinkUtils;
import com.quanorex.android.common.common.navigation.InitialNavigator;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.core.managers.UserManager;
import com.quanorex.core.storage.StorageService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept rather than resolved values, so each injection call fetches its own values.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<InitialNavigator> initialNavigatorProvider;

  private final Provider<StorageService> storageServiceProvider;

  private final Provider<DynamicLinkUtils> dynamicLinkProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  /**
   * Private, so instances are built only through create, which passes the five providers through
   * in the same order.
   */
  private MainActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<DynamicLinkUtils> dynamicLinkProvider,
      Provider<ParameterService> parameterServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.initialNavigatorProvider = initialNavigatorProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.dynamicLinkProvider = dynamicLinkProvider;
    this.parameterServiceProvider = parameterServiceProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are written one after another in this order; if a provider's get() throws, the fields
    // after it stay unassigned while the earlier ones keep their new values.
    injectUserManager(instance, userManagerProvider.get());
    injectInitialNavigator(instance, initialNavigatorProvider.get());
    injectStorageService(instance, storageServiceProvider.get());
    injectDynamicLink(instance, dynamicLinkProvider.get());
    injectParameterService(instance, parameterServiceProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<UserManager> userManagerProvider,
      Provider<InitialNavigator> initialNavigatorProvider,
      Provider<StorageService> storageServiceProvider,
      Provider<DynamicLinkUtils> dynamicLinkProvider,
      Provider<ParameterService> parameterServiceProvider) {
    return new MainActivity_MembersInjector(userManagerProvider, initialNavigatorProvider, storageServiceProvider, dynamicLinkProvider, parameterServiceProvider);
  }

  /**
   * These static setters write fields directly, so each field must stay non-private and reachable
   * from com.quanorex. No null check is made, so a null argument is stored as is.
   */
  public static void injectUserManager(MainActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectInitialNavigator(MainActivity instance,
      InitialNavigator initialNavigator) {
    instance.initialNavigator = initialNavigator;
  }

  public static void injectStorageService(MainActivity instance, StorageService storageService) {
    instance.storageService = storageService;
  }

  /**
   * The setter and field use the name dynamicLink while the type is DynamicLinkUtils; the provider
   * field is dynamicLinkProvider to match the setter.
   */
  public static void injectDynamicLink(MainActivity instance, DynamicLinkUtils dynamicLink) {
    instance.dynamicLink = dynamicLink;
  }

  public static void injectParameterService(MainActivity instance,
      ParameterService parameterService) {
    instance.parameterService = parameterService;
  }
}
