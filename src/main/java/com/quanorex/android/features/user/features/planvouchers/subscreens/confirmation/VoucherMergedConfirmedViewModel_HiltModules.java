/*
 * Registers VoucherMergedConfirmedViewModel with Hilt's view model maps through two Dagger modules
 * that use the same lazy class key. KeyModule adds the class to the key set, and BindsModule maps
 * that key to the injected instance.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherMergedConfirmedViewModel_HiltModules {
  private VoucherMergedConfirmedViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoucherMergedConfirmedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; in a key set, only the presence of the class key matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel supertype lets one map hold every keyed view model under a single
     * value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoucherMergedConfirmedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherMergedConfirmedViewModel vm);
  }
}
