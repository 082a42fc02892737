/*
 * Registers PassengerSeatAssignmentViewModel with Hilt's view-model map, keyed lazily by class
 * name. KeyModule adds true to the key set, which marks the class as a known view model.
 * BindsModule maps the same key to the instance as a ViewModel, and
 * PassengerSeatAssignmentViewModel_Factory supplies that instance.
 */
package com.quanorex.android.features.ancillaries.screen.seat.selector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PassengerSeatAssignmentViewModel_HiltModules {
  private PassengerSeatAssignmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PassengerSeatAssignmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PassengerSeatAssignmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PassengerSeatAssignmentViewModel vm);
  }
}
