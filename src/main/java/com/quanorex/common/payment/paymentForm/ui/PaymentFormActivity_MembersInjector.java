/*
 * Fills the injectable fields of a PaymentFormActivity that already exists. injectMembers first
 * sets the two base-activity services through BaseActivity_MembersInjector, then assigns the
 * presenter field directly. Each call draws values from the three providers stored at
 * construction.
 */
package com.quanorex.common.payment.paymentForm.ui;

import com.quanorex.common.payment.paymentForm.logic.PaymentFormPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFormActivity_MembersInjector implements MembersInjector<PaymentFormActivity> {
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<PaymentFormPresenter> presenterProvider;

  public PaymentFormActivity_MembersInjector(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PaymentFormPresenter> presenterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFormActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<PaymentFormPresenter> presenterProvider) {
    return new PaymentFormActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFormActivity instance) {
    // Providers are queried on every injectMembers call, so injecting the same activity twice
    // replaces its services and presenter with whatever the providers return at that time.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so a caller can set the presenter without providers; it writes the given
   * value to the field unchanged.
   */
  public static void injectPresenter(PaymentFormActivity instance, PaymentFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
