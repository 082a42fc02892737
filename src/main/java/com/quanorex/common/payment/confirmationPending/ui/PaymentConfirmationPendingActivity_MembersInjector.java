/*
 * Injects PaymentConfirmationPendingActivity. injectMembers sets the storage and cache services
 * inherited from the base activity via BaseActivity_MembersInjector, then assigns the confirmation
 * presenter with this class's own static setter. The three providers are captured by create and
 * resolved once each per injectMembers call.
 */
package com.quanorex.common.payment.confirmationPending.ui;

import com.quanorex.common.payment.confirmationPending.logic.ConfirmationPendingPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentConfirmationPendingActivity_MembersInjector
    implements MembersInjector<PaymentConfirmationPendingActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<ConfirmationPendingPresenter> confirmationPresenterProvider;

  public PaymentConfirmationPendingActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ConfirmationPendingPresenter> confirmationPresenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.confirmationPresenterProvider = confirmationPresenterProvider;
  }

  public static MembersInjector<PaymentConfirmationPendingActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<ConfirmationPendingPresenter> confirmationPresenterProvider) {
    return new PaymentConfirmationPendingActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, confirmationPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentConfirmationPendingActivity instance) {
    // Inherited fields are set first, then the subclass field. Each get() runs now, so a presenter
    // provider without scope hands this activity its own new presenter.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectConfirmationPresenter(instance, confirmationPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so confirmationPresenter must not be private in the activity; it
   * can also be called alone to put a given presenter in place.
   */
  public static void injectConfirmationPresenter(PaymentConfirmationPendingActivity instance,
      ConfirmationPendingPresenter confirmationPresenter) {
    instance.confirmationPresenter = confirmationPresenter;
  }
}
