/*
 * Registers TripsViewModel for Hilt's ViewModel lookup. BindsModule places the injected instance
 * in a ViewModel map under the class's fully qualified name. KeyModule adds that same name to a
 * set of strings, so the set and the map name the same entry.
 */
package com.quanorex.android.presentation.screens.trips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TripsViewModel_HiltModules {
  private TripsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quanorex.android.presentation.screens.trips.TripsViewModel")
    public abstract ViewModel binds(TripsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quanorex.android.presentation.screens.trips.TripsViewModel";
    }
  }
}
