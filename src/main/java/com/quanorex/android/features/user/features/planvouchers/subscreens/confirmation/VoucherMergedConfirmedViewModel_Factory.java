/*
 * Builds VoucherMergedConfirmedViewModel objects for Dagger: create stores a SavedStateHandle
 * provider, and each get call pulls a handle from it and passes it to newInstance, which runs the
 * constructor.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherMergedConfirmedViewModel_Factory implements Factory<VoucherMergedConfirmedViewModel> {
  /**
   * Held for the factory's lifetime and resolved only inside get, never at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private VoucherMergedConfirmedViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VoucherMergedConfirmedViewModel get() {
    // newInstance always calls the constructor, so each get returns a new view model object.
    return newInstance(savedStateHandleProvider.get());
  }

  public static VoucherMergedConfirmedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VoucherMergedConfirmedViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static so a caller that already holds a handle can build the view model without any provider.
   */
  public static VoucherMergedConfirmedViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new VoucherMergedConfirmedViewModel(savedStateHandle);
  }
}
