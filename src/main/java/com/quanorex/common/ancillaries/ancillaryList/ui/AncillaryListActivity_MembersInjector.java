/*
 * Fills the dependency fields of an AncillaryListActivity. injectMembers first sets the three
 * base-activity services (user storage, cache and the push notification count helper) through
 * BaseActivity_MembersInjector. It then assigns one AncillaryListPresenter each to the bk, MMB and
 * cki fields. The three presenter providers share a single type, so only their position in the
 * constructor and in create decides which field each one feeds.
 */
package com.quanorex.common.ancillaries.ancillaryList.ui;

import com.quanorex.android.common.notifications.PushNotificationCountHelper;
import com.quanorex.common.ancillaries.ancillaryList.logic.AncillaryListPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AncillaryListActivity_MembersInjector
    implements MembersInjector<AncillaryListActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider;

  /**
   * These three providers have the same type. If they are passed in the wrong order, the code
   * still compiles but puts each presenter into the wrong field.
   */
  private final Provider<AncillaryListPresenter> bkAncillaryListPresenterProvider;

  private final Provider<AncillaryListPresenter> MMBAncillaryListPresenterProvider;

  private final Provider<AncillaryListPresenter> ckiAncillaryListPresenterProvider;

  public AncillaryListActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AncillaryListPresenter> bkAncillaryListPresenterProvider,
      Provider<AncillaryListPresenter> MMBAncillaryListPresenterProvider,
      Provider<AncillaryListPresenter> ckiAncillaryListPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.pushNotificationCountHelperHelperProvider = pushNotificationCountHelperHelperProvider;
    this.bkAncillaryListPresenterProvider = bkAncillaryListPresenterProvider;
    this.MMBAncillaryListPresenterProvider = MMBAncillaryListPresenterProvider;
    this.ckiAncillaryListPresenterProvider = ckiAncillaryListPresenterProvider;
  }

  public static MembersInjector<AncillaryListActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PushNotificationCountHelper> pushNotificationCountHelperHelperProvider,
      Provider<AncillaryListPresenter> bkAncillaryListPresenterProvider,
      Provider<AncillaryListPresenter> MMBAncillaryListPresenterProvider,
      Provider<AncillaryListPresenter> ckiAncillaryListPresenterProvider) {
    return new AncillaryListActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, pushNotificationCountHelperHelperProvider, bkAncillaryListPresenterProvider, MMBAncillaryListPresenterProvider, ckiAncillaryListPresenterProvider);
  }

  @Override
  public void injectMembers(AncillaryListActivity instance) {
    // Base-activity fields are filled first, then the activity's own presenter fields. Each
    // provider's get is called once per injection, and the provider decides whether the object is
    // fresh or shared.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectPushNotificationCountHelperHelper(instance, pushNotificationCountHelperHelperProvider.get());
    // If the three presenter providers return one shared presenter, all three fields point at the
    // same object.
    injectBkAncillaryListPresenter(instance, bkAncillaryListPresenterProvider.get());
    injectMMBAncillaryListPresenter(instance, MMBAncillaryListPresenterProvider.get());
    injectCkiAncillaryListPresenter(instance, ckiAncillaryListPresenterProvider.get());
  }

  /**
   * The method assigns the field directly from another class, so that field cannot be private. The
   * same holds for the two setters below.
   */
  public static void injectBkAncillaryListPresenter(AncillaryListActivity instance,
      AncillaryListPresenter bkAncillaryListPresenter) {
    instance.bkAncillaryListPresenter = bkAncillaryListPresenter;
  }

  public static void injectMMBAncillaryListPresenter(AncillaryListActivity instance,
      AncillaryListPresenter MMBAncillaryListPresenter) {
    instance.MMBAncillaryListPresenter = MMBAncillaryListPresenter;
  }

  public static void injectCkiAncillaryListPresenter(AncillaryListActivity instance,
      AncillaryListPresenter ckiAncillaryListPresenter) {
    instance.ckiAncillaryListPresenter = ckiAncillaryListPresenter;
  }
}
