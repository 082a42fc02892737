/*
 * Fills an UpsellingActivity's injected fields from four providers. The static create builds the
 * injector. injectMembers first sets the three fields inherited from the base activity through
 * BaseActivity_MembersInjector, then sets the activity's own presenter. Each provider is asked for
 * a value on every injectMembers call, so whether an activity receives shared or fresh instances
 * depends on how those providers are scoped.
 */
package com.quanorex.booking.upselling.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.booking.upselling.logic.UpsellingPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpsellingActivity_MembersInjector implements MembersInjector<UpsellingActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  private final Provider<UpsellingPresenter> presenterProvider;

  public UpsellingActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<UpsellingPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpsellingActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<UpsellingPresenter> presenterProvider) {
    return new UpsellingActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UpsellingActivity instance) {
    // Inherited fields are set before the activity's own field, so the presenter is always
    // assigned last.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    // The presenter provider's get runs only here, after the three base-class values have been
    // requested and assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes.
  @InjectedFieldSignature("com.quanorex.booking.upselling.ui.UpsellingActivity.presenter")
  public static void injectPresenter(UpsellingActivity instance, UpsellingPresenter presenter) {
    // A direct field write, so presenter must stay non-private and in this package for this
    // assignment to compile.
    instance.presenter = presenter;
  }
}
