/*
 * Registers PriceCalendarViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class key to the key set of available view models, and BindsModule maps the
 * same key to the concrete view model bound as ViewModel.
 */
package com.quanorex.android.features.booking.features.pricecalendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PriceCalendarViewModel_HiltModules {
  private PriceCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PriceCalendarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker, and the map key is what records the entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PriceCalendarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PriceCalendarViewModel vm);
  }
}
