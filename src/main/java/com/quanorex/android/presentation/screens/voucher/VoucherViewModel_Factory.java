/*
 * Builds VoucherViewModel instances: get takes a fresh AppNavigator from the stored provider on
 * each call and passes it to newInstance. create wraps a provider in a new factory, and
 * newInstance lets a caller construct the view model from a navigator it already has.
 */
package com.quanorex.android.presentation.screens.voucher;

import com.quanorex.android.common.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherViewModel_Factory implements Factory<VoucherViewModel> {
  private final Provider<AppNavigator> navigatorProvider;

  public VoucherViewModel_Factory(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public VoucherViewModel get() {
    return newInstance(navigatorProvider.get());
  }

  public static VoucherViewModel_Factory create(Provider<AppNavigator> navigatorProvider) {
    return new VoucherViewModel_Factory(navigatorProvider);
  }

  public static VoucherViewModel newInstance(AppNavigator navigator) {
    return new VoucherViewModel(navigator);
  }
}
