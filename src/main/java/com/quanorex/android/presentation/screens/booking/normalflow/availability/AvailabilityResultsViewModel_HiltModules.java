/*
 * Registers AvailabilityResultsViewModel with Hilt through two Dagger modules. BindsModule adds
 * the view model to the ViewModel map under its class key. KeyModule adds a true entry under the
 * same key to the key set that Hilt consults.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailabilityResultsViewModel_HiltModules {
  private AvailabilityResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value, so no extra construction code is
     * needed beyond its injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AvailabilityResultsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilityResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailabilityResultsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
