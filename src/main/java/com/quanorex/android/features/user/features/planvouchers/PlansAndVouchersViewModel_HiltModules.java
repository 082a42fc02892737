/*
 * Registers PlansAndVouchersViewModel with Hilt's view model maps using two Dagger modules under
 * one lazy class key. KeyModule adds the class to the key set, and BindsModule exposes the view
 * model as a ViewModel under that key.
 */
package com.quanorex.android.features.user.features.planvouchers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlansAndVouchersViewModel_HiltModules {
  /**
   * The outer class only groups the modules and cannot be instantiated.
   */
  private PlansAndVouchersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlansAndVouchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning; only the key's presence in the set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlansAndVouchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PlansAndVouchersViewModel vm);
  }
}
