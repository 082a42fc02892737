/*
 * Registers AvailabilitySummaryViewModel with Hilt through two Dagger modules. BindsModule adds
 * the view model to the ViewModel map under its class key. KeyModule adds a true entry under that
 * key to Hilt's key set.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AvailabilitySummaryViewModel_HiltModules {
  private AvailabilitySummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value, relying on its injectable
     * constructor for creation.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AvailabilitySummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AvailabilitySummaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AvailabilitySummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
