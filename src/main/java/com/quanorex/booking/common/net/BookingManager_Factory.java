package com.quanorex.booking.common.net;

import com.google.gson.Gson;
import com.quanorex.booking.vouchers.dao.VoucherDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new BookingManager on every get(). Neither provider's result is kept, so instance
 * sharing depends on the providers' own scoping.
 */
public final class BookingManager_Factory implements Factory<BookingManager> {
  private final Provider<VoucherDao> voucherDaoProvider;

  private final Provider<Gson> gsonProvider;

  private BookingManager_Factory(Provider<VoucherDao> voucherDaoProvider,
      Provider<Gson> gsonProvider) {
    this.voucherDaoProvider = voucherDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BookingManager get() {
    // The arguments follow BookingManager's constructor order: the VoucherDao first, then the
    // Gson.
    return newInstance(voucherDaoProvider.get(), gsonProvider.get());
  }

  public static BookingManager_Factory create(Provider<VoucherDao> voucherDaoProvider,
      Provider<Gson> gsonProvider) {
    return new BookingManager_Factory(voucherDaoProvider, gsonProvider);
  }

  public static BookingManager newInstance(VoucherDao voucherDao, Gson gson) {
    return new BookingManager(voucherDao, gson);
  }
}
