/*
 * Supplies VoucherMergeConfirmationPresenter instances to Dagger from a
 * VoucherDetailViewModelBuilder provider and a BookingState provider. create stores the two
 * providers, and each get call resolves them and builds a new presenter through newInstance.
 * Unlike the voucher check detail factory, the builder comes before the booking state here,
 * matching this presenter's constructor.
 */
package com.quanorex.booking.covid.voucherMerge.logic;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.covid.voucherMerge.logic.viewModels.VoucherDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergeConfirmationPresenter_Factory implements Factory<VoucherMergeConfirmationPresenter> {
  /**
   * Its type is VoucherDetailViewModelBuilder, the same type the voucher check detail presenter
   * receives.
   */
  private final Provider<VoucherDetailViewModelBuilder> vocherDetailViewModelBuilderProvider;

  private final Provider<BookingState> bookingStateProvider;

  private VoucherMergeConfirmationPresenter_Factory(
      Provider<VoucherDetailViewModelBuilder> vocherDetailViewModelBuilderProvider,
      Provider<BookingState> bookingStateProvider) {
    this.vocherDetailViewModelBuilderProvider = vocherDetailViewModelBuilderProvider;
    this.bookingStateProvider = bookingStateProvider;
  }

  @Override
  public VoucherMergeConfirmationPresenter get() {
    // The builder is resolved before the booking state on every call, and each call returns a
    // distinct presenter.
    return newInstance(vocherDetailViewModelBuilderProvider.get(), bookingStateProvider.get());
  }

  public static VoucherMergeConfirmationPresenter_Factory create(
      Provider<VoucherDetailViewModelBuilder> vocherDetailViewModelBuilderProvider,
      Provider<BookingState> bookingStateProvider) {
    return new VoucherMergeConfirmationPresenter_Factory(vocherDetailViewModelBuilderProvider, bookingStateProvider);
  }

  /**
   * Passes both arguments unchanged to the constructor in the same order; swapping them would not
   * compile, since their types differ.
   */
  public static VoucherMergeConfirmationPresenter newInstance(
      VoucherDetailViewModelBuilder vocherDetailViewModelBuilder, BookingState bookingState) {
    return new VoucherMergeConfirmationPresenter(vocherDetailViewModelBuilder, bookingState);
  }
}
