/*
 * Supplies VoucherMergePresenter instances to Dagger from four providers: a BookingManager, a
 * VoucherDetailViewModelBuilder, CurrencyUtils and a BookingState. create stores the providers,
 * and each get call resolves them in that order and passes the results to newInstance, which calls
 * the presenter constructor. Two of the three merge presenters receive the
 * VoucherDetailViewModelBuilder, and all three receive BookingState. How far the presenters share
 * that state depends on the providers' scoping.
 */
package com.quanorex.booking.covid.voucherMerge.logic;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder;
import com.quanorex.core.utils.CurrencyUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergePresenter_Factory implements Factory<VoucherMergePresenter> {
  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<VoucherDetailViewModelBuilder> voucherDetailViewModelBuilderProvider;

  /**
   * Among these factories only this one takes CurrencyUtils.
   */
  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<BookingState> bookingStateProvider;

  private VoucherMergePresenter_Factory(Provider<BookingManager> bookingManagerProvider,
      Provider<VoucherDetailViewModelBuilder> voucherDetailViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<BookingState> bookingStateProvider) {
    this.bookingManagerProvider = bookingManagerProvider;
    this.voucherDetailViewModelBuilderProvider = voucherDetailViewModelBuilderProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.bookingStateProvider = bookingStateProvider;
  }

  @Override
  public VoucherMergePresenter get() {
    // A new presenter comes back on every call; the booking manager is resolved first and the
    // booking state last.
    return newInstance(bookingManagerProvider.get(), voucherDetailViewModelBuilderProvider.get(), currencyUtilsProvider.get(), bookingStateProvider.get());
  }

  public static VoucherMergePresenter_Factory create(
      Provider<BookingManager> bookingManagerProvider,
      Provider<VoucherDetailViewModelBuilder> voucherDetailViewModelBuilderProvider,
      Provider<CurrencyUtils> currencyUtilsProvider,
      Provider<BookingState> bookingStateProvider) {
    return new VoucherMergePresenter_Factory(bookingManagerProvider, voucherDetailViewModelBuilderProvider, currencyUtilsProvider, bookingStateProvider);
  }

  /**
   * Builds the presenter from ready values in constructor order, for callers that already hold
   * them.
   */
  public static VoucherMergePresenter newInstance(BookingManager bookingManager,
      VoucherDetailViewModelBuilder voucherDetailViewModelBuilder, CurrencyUtils currencyUtils,
      BookingState bookingState) {
    return new VoucherMergePresenter(bookingManager, voucherDetailViewModelBuilder, currencyUtils, bookingState);
  }
}
