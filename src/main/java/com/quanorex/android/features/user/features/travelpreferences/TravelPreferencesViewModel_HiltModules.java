/*
 * Registers TravelPreferencesViewModel in Hilt's view model maps through two Dagger modules:
 * KeyModule adds its class key to the key set, and BindsModule maps that same key to the view
 * model bound as a ViewModel.
 */
package com.quanorex.android.features.user.features.travelpreferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TravelPreferencesViewModel_HiltModules {

    private TravelPreferencesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @IntoMap
    @Provides
    @LazyClassKey(TravelPreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present; the lazy class key carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Uses the same lazy class key as KeyModule, so the key set and the binding map name the same
     * class.
     */
    @IntoMap
    @LazyClassKey(TravelPreferencesViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(TravelPreferencesViewModel vm);
  }
}
