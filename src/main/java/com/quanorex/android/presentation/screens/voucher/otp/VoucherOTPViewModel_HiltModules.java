/*
 * Registers VoucherOTPViewModel with Hilt's view model maps. One module binds the class as a
 * ViewModel, and the other adds its class key to the key set. The outer class only groups the two
 * modules and cannot be instantiated.
 */
package com.quanorex.android.presentation.screens.voucher.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherOTPViewModel_HiltModules {

  private VoucherOTPViewModel_HiltModules() {
  }


  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel under a class key given by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoucherOTPViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherOTPViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoucherOTPViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key of this map entry matters to the key set; the value is always true.
      return true;
    }
  }
}
