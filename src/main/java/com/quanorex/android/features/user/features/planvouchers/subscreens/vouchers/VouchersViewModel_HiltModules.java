/*
 * Registers VouchersViewModel with Hilt under one lazy class key: BindsModule adds the ViewModel
 * binding to the HiltViewModelMap, and KeyModule adds true to the matching key-set map, marking
 * the class as available. The outer class only groups both and cannot be instantiated.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VouchersViewModel_HiltModules {
  private VouchersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VouchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VouchersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VouchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
