/*
 * Registers AirShuttleViewModel in Hilt's ViewModel maps, with both entries keyed by its class.
 * BindsModule maps that key to the view model, and KeyModule marks the key as present.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AirShuttleViewModel_HiltModules {
  private AirShuttleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AirShuttleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AirShuttleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AirShuttleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
