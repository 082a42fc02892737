/*
 * Builds PriceBreakdownViewModel instances, which take no dependencies. create always hands back
 * one shared factory from a holder class, while each get() still constructs a new ViewModel.
 */
package com.quanorex.android.presentation.screens.shared.priceBreakdown;

import dagger.internal.Factory;

public final class PriceBreakdownViewModel_Factory implements Factory<PriceBreakdownViewModel> {
  @Override
  public PriceBreakdownViewModel get() {
    return newInstance();
  }

  public static PriceBreakdownViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceBreakdownViewModel newInstance() {
    return new PriceBreakdownViewModel();
  }

  /**
   * The holder class is initialized only on the first call to create(), and Java class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final PriceBreakdownViewModel_Factory INSTANCE = new PriceBreakdownViewModel_Factory();
  }
}
