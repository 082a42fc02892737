/*
 * Fills the injectable fields of PaymentConfirmationActivity. injectMembers first sets the two
 * fields declared by the base activity through BaseActivity_MembersInjector, then sets the
 * presenter and rating dialog through this class's own static setters. Each provider is read once
 * per injectMembers call. The static setters also let other code assign a single field directly.
 */
package com.quanorex.common.payment.confirmation.ui;

import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter;
import com.quanorex.common.views.AppRatingDialog;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentConfirmationActivity_MembersInjector
    implements MembersInjector<PaymentConfirmationActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<ConfirmationPresenter> presenterProvider;

  private final Provider<AppRatingDialog> ratingDialogProvider;

  public PaymentConfirmationActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ConfirmationPresenter> presenterProvider,
      Provider<AppRatingDialog> ratingDialogProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
    this.ratingDialogProvider = ratingDialogProvider;
  }

  /**
   * Returns the injector typed as the interface; it only stores the four providers and resolves
   * none of them yet.
   */
  public static MembersInjector<PaymentConfirmationActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ConfirmationPresenter> presenterProvider,
      Provider<AppRatingDialog> ratingDialogProvider) {
    return new PaymentConfirmationActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider, ratingDialogProvider);
  }

  @Override
  public void injectMembers(PaymentConfirmationActivity instance) {
    // Inherited fields are set before the subclass's own, and every get() happens now, during
    // injection, not lazily on later access.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRatingDialog(instance, ratingDialogProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay at least package-visible in the activity; a
   * null argument is stored as is.
   */
  public static void injectPresenter(PaymentConfirmationActivity instance,
      ConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRatingDialog(PaymentConfirmationActivity instance,
      AppRatingDialog ratingDialog) {
    instance.ratingDialog = ratingDialog;
  }
}
