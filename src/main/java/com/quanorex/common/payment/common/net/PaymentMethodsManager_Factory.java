/*
 * Builds PaymentMethodsManager instances from providers of a commons manager, a user manager and a
 * PaymentDao. get resolves all three in that order and forwards them to newInstance, which calls
 * the constructor. Each new manager therefore triggers one lookup on the PaymentDao provider.
 */
package com.quanorex.common.payment.common.net;

import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentMethodsManager_Factory implements Factory<PaymentMethodsManager> {
  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private PaymentMethodsManager_Factory(Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<PaymentDao> paymentDaoProvider) {
    this.commonsManagerProvider = commonsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentDaoProvider = paymentDaoProvider;
  }

  @Override
  public PaymentMethodsManager get() {
    return newInstance(commonsManagerProvider.get(), userManagerProvider.get(), paymentDaoProvider.get());
  }

  /**
   * This is the only way to obtain this factory, since the constructor is private. The providers
   * are stored here and are not called until get runs.
   */
  public static PaymentMethodsManager_Factory create(Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<PaymentDao> paymentDaoProvider) {
    return new PaymentMethodsManager_Factory(commonsManagerProvider, userManagerProvider, paymentDaoProvider);
  }

  public static PaymentMethodsManager newInstance(CommonsManager commonsManager,
      UserManager userManager, PaymentDao paymentDao) {
    return new PaymentMethodsManager(commonsManager, userManager, paymentDao);
  }
}
