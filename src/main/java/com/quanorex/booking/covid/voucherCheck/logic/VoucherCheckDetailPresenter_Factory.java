/*
 * Supplies VoucherCheckDetailPresenter instances to Dagger from two providers: a BookingState and
 * a VoucherDetailViewModelBuilder. The static create method stores the providers once. Each later
 * get call asks both providers for a value and passes them to newInstance. Whether presenters
 * share one BookingState therefore depends on how the bound providers are scoped, not on this
 * class.
 */
package com.quanorex.booking.covid.voucherCheck.logic;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherCheckDetailPresenter_Factory implements Factory<VoucherCheckDetailPresenter> {
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<VoucherDetailViewModelBuilder> detailViewModelBuilderProvider;

  /**
   * The constructor is private, so code outside this class obtains a factory only through create.
   */
  private VoucherCheckDetailPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<VoucherDetailViewModelBuilder> detailViewModelBuilderProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.detailViewModelBuilderProvider = detailViewModelBuilderProvider;
  }

  @Override
  public VoucherCheckDetailPresenter get() {
    // A new presenter is built on every call, and each provider is queried once per call in
    // constructor-argument order, booking state first.
    return newInstance(bookingStateProvider.get(), detailViewModelBuilderProvider.get());
  }

  public static VoucherCheckDetailPresenter_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<VoucherDetailViewModelBuilder> detailViewModelBuilderProvider) {
    return new VoucherCheckDetailPresenter_Factory(bookingStateProvider, detailViewModelBuilderProvider);
  }

  /**
   * Builds the presenter directly from ready values, for callers that already hold the
   * dependencies and need no providers.
   */
  public static VoucherCheckDetailPresenter newInstance(BookingState bookingState,
      VoucherDetailViewModelBuilder detailViewModelBuilder) {
    return new VoucherCheckDetailPresenter(bookingState, detailViewModelBuilder);
  }
}
