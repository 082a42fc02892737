/*
 * Builds BookingManager objects from six dependencies: a VoucherDao, the BookingDao,
 * CommonsManager, UserManager, PaymentMethodsManager and Gson. create stores one provider per
 * dependency, and get() reads every provider before passing the values to newInstance, which calls
 * the constructor. All three therefore list the dependencies in the same order.
 */
package com.quanorex.booking.common.net;

import com.google.gson.Gson;
import com.quanorex.booking.vouchers.dao.VoucherDao;
import com.quanorex.common.payment.common.net.PaymentMethodsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.managers.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new BookingManager on every get(). No provider's result is kept, so instance
 * sharing depends on the providers' own scoping.
 */
public final class BookingManager_Factory implements Factory<BookingManager> {
  /**
   * Each field holds a provider rather than a value, and get() reads all six of them on every
   * call.
   */
  private final Provider<VoucherDao> voucherDaoProvider;

  private final Provider<BookingDao> bookingDaoProvider;

  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PaymentMethodsManager> paymentMethodsManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Private, so instances come only through create, which passes the providers in the same order
   * without checks.
   */
  private BookingManager_Factory(Provider<VoucherDao> voucherDaoProvider,
      Provider<BookingDao> bookingDaoProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<Gson> gsonProvider) {
    this.voucherDaoProvider = voucherDaoProvider;
    this.bookingDaoProvider = bookingDaoProvider;
    this.commonsManagerProvider = commonsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.paymentMethodsManagerProvider = paymentMethodsManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookingManager get() {
    // The arguments follow BookingManager's constructor order: the VoucherDao first, the Gson
    // last.
    return newInstance(voucherDaoProvider.get(), bookingDaoProvider.get(), commonsManagerProvider.get(), userManagerProvider.get(), paymentMethodsManagerProvider.get(), gsonProvider.get());
  }

  public static BookingManager_Factory create(Provider<VoucherDao> voucherDaoProvider,
      Provider<BookingDao> bookingDaoProvider, Provider<CommonsManager> commonsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PaymentMethodsManager> paymentMethodsManagerProvider,
      Provider<Gson> gsonProvider) {
    return new BookingManager_Factory(voucherDaoProvider, bookingDaoProvider, commonsManagerProvider, userManagerProvider, paymentMethodsManagerProvider, gsonProvider);
  }

  /**
   * Builds a BookingManager from values the caller already holds. It uses the same constructor
   * call as get(), so both paths produce objects set up the same way.
   */
  public static BookingManager newInstance(VoucherDao voucherDao, BookingDao bookingDao,
      CommonsManager commonsManager, UserManager userManager,
      PaymentMethodsManager paymentMethodsManager, Gson gson) {
    return new BookingManager(voucherDao, bookingDao, commonsManager, userManager, paymentMethodsManager, gson);
  }
}
