/*
 * Registers UpgradingBidsViewModel in Hilt's view model map through two Dagger modules. KeyModule
 * adds the class key to the key set with the value true, and BindsModule maps the same key to the
 * view model itself, typed as ViewModel.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpgradingBidsViewModel_HiltModules {
  /**
   * Private, because the class only groups the two modules.
   */
  private UpgradingBidsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpgradingBidsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpgradingBidsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpgradingBidsViewModel viewmodel);
  }
}
