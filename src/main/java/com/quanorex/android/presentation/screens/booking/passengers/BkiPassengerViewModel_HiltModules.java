/*
 * Registers BkiPassengerViewModel with Hilt's view-model maps through two Dagger modules keyed by
 * the view model's class.
 */
package com.quanorex.android.presentation.screens.booking.passengers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BkiPassengerViewModel_HiltModules {
  private BkiPassengerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Puts the injected view model into the map under its class key, so Hilt can create it as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BkiPassengerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BkiPassengerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Adds the same class key to the key set; the value true is a constant marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BkiPassengerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
