/*
 * Declares two Dagger modules that register VoucherSearchViewModel with Hilt's view model map
 * under a lazy class key. BindsModule maps the key to the view model binding, and KeyModule adds
 * the same key to the key set.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoucherSearchViewModel_HiltModules {
  private VoucherSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoucherSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoucherSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoucherSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters, and the value is always true.
      return true;
    }
  }
}
