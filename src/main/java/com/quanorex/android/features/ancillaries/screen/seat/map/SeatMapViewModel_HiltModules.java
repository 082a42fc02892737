/*
 * Registers SeatMapViewModel with Hilt's view-model machinery through two Dagger modules, both
 * keyed lazily by class name. KeyModule adds the class to the key set of known view models.
 * BindsModule maps the same key to the instance, exposed as a ViewModel.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SeatMapViewModel_HiltModules {
  private SeatMapViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SeatMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SeatMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SeatMapViewModel vm);
  }
}
