/*
 * Registers PassengersAndSegmentsViewModel with Hilt's view model lookup. BindsModule puts the
 * view model, typed as ViewModel, into the HiltViewModelMap map under its class key, and KeyModule
 * adds that key to the key set.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PassengersAndSegmentsViewModel_HiltModules {
  private PassengersAndSegmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PassengersAndSegmentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PassengersAndSegmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PassengersAndSegmentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no meaning of its own; only the presence of the key in the set
      // matters.
      return true;
    }
  }
}
