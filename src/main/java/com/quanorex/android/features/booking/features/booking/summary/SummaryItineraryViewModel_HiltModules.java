/*
 * Registers SummaryItineraryViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into the Hilt view-model map, keyed by its class. KeyModule adds the same class key
 * to the key set that marks the class as a Hilt view model.
 */
package com.quanorex.android.features.booking.features.booking.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SummaryItineraryViewModel_HiltModules {
  private SummaryItineraryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SummaryItineraryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SummaryItineraryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SummaryItineraryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key carries meaning here, so the value is the constant true.
      return true;
    }
  }
}
