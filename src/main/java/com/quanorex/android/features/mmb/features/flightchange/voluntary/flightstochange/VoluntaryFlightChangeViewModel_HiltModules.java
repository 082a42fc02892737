/*
 * Registers VoluntaryFlightChangeViewModel with Hilt's view model map through two Dagger modules
 * that share the same class key. KeyModule puts an entry for the class into the key set, and
 * BindsModule binds the injected view model itself as a ViewModel.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoluntaryFlightChangeViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, since it only groups the
   * two modules.
   */
  private VoluntaryFlightChangeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoluntaryFlightChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoluntaryFlightChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoluntaryFlightChangeViewModel vm);
  }
}
