/*
 * Holds two Dagger modules that register AddVoucherDiscountViewModel with Hilt's view model maps.
 * Both are keyed lazily by the view model class.
 */
package com.quanorex.android.features.payment.screens.addVoucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddVoucherDiscountViewModel_HiltModules {
  private AddVoucherDiscountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the map of ViewModel bindings under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddVoucherDiscountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddVoucherDiscountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class to the key set; the value true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddVoucherDiscountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
