/*
 * Registers UpgradingViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the injected instance into a ViewModel map keyed by class, and KeyModule adds
 * the same class key with the value true to a key set that marks the class as injectable.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpgradingViewModel_HiltModules {
  private UpgradingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpgradingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpgradingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpgradingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
